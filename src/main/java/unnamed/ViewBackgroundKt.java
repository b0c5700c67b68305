/*
 * Two unrelated static helpers. One decodes a Base64 image into a repeating background for a
 * FrameLayout. The other folds a level comparison and a flag into a code from 0 to 3.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

public abstract class ViewBackgroundKt {
    public static void setBackgroundFromBase64(Context context, FrameLayout layout, String base64Data) {
        DisplayMetrics displayMetrics;
        byte[] bArrDecode;
        // The layout is made non-clickable and non-focusable even when no background ends up being
        // set.
        layout.setClickable(false);
        layout.setFocusable(false);
        if (TextUtils.isEmpty(base64Data)) {
            return;
        }
        // The application context is preferred when available. Its resources supply the display
        // density and back the drawable.
        Context context2 = context.getApplicationContext();
        if (context2 != null) {
            context = context2;
        }
        Resources resources2 = context.getResources();
        if (resources2 == null || (displayMetrics = resources2.getDisplayMetrics()) == null) {
            return;
        }
        try {
            // Flag 0 is Base64.DEFAULT; malformed input returns early and leaves the existing
            // background untouched.
            bArrDecode = Base64.decode(base64Data, 0);
        } catch (IllegalArgumentException unused) {
            return;
        }
        Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(bArrDecode, 0, bArrDecode.length);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources2, bitmapDecodeByteArray);
        // The bitmap is scaled to the display's density and repeated on both axes to fill the
        // layout.
        bitmapDrawable.setTargetDensity(displayMetrics.densityDpi);
        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
        bitmapDrawable.setTileModeXY(tileMode, tileMode);
        layout.setBackground(bitmapDrawable);
    }

    // Combines "level reaches gq1.b" (bit 0) and "bits equals 1" (bit 1) into one code
    public static final int classifyLevel(gq1 level, int bits) {
        gq1 threshold = gq1.b;
        boolean atLeast = g92.c(level.a, threshold.a) >= 0;
        boolean isOne = bits == 1;
        // Example: level at or above gq1.b with bits 1 gives 3. With bits 0 it gives 1, a lower
        // level with bits 1 gives 2, and a lower level with bits 0 gives 0.
        if (isOne && atLeast) {
            return 3;
        }
        if (atLeast) {
            return 1;
        }
        return isOne ? 2 : 0;
    }
}
