/*
 * Reports the parent view's background color to an OverlayHost's listeners whenever a
 * configuration change alters it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class BackgroundColorView extends View {
    public final OverlayHost state;
    public final ViewGroup parent;

    public BackgroundColorView(OverlayHost overlayHost, Context context, ViewGroup viewGroup) {
        super(context);
        this.state = overlayHost;
        this.parent = viewGroup;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        OverlayHost overlayHost = this.state;
        ArrayList arrayList = overlayHost.listeners;
        Drawable background = this.parent.getBackground();
        // A background that is not a ColorDrawable, including null, counts as color 0.
        int iColor = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        // Listeners are called only on a real change, from the end of the list back to the start.
        if (overlayHost.backgroundColor != iColor) {
            overlayHost.backgroundColor = iColor;
            for (int size = arrayList.size() - 1; -1 < size; size--) {
                ((ColorListener) arrayList.get(size)).onColorChanged(iColor);
            }
        }
    }
}
