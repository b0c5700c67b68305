/*
 * Copies a g52 native ad into a new f42 adapter object. The first image and the logo become lp1
 * images, and the non-null text fields go into the f42 extras map. A few remaining fields and the
 * AdContext are copied straight across. A second helper sets a named trace counter on devices that
 * support it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public abstract class NativeAdMapper {
    public static dramerex.f42 convertNativeAd(dramerex.g52 nativeAd, AdContext adData) {
        // Throws NullPointerException at once if adData is null.
        adData.getClass();

        dramerex.f42 adapterNativeAd = new dramerex.f42();
        adapterNativeAd.b = 1;
        adapterNativeAd.a = 6;

        dramerex.e52 image = null;
        ArrayList images = nativeAd.c;
        if (images != null) {
            // Only the first image of the list is used; a null list, or an empty one, leaves
            // mainImage null.
            image = (dramerex.e52) ListHelpers.firstOrNull(images);
        }

        dramerex.lp1 mainImage = null;
        if (image != null) {
            Uri imageUri = (Uri) image.b;
            // A missing URI becomes Uri.EMPTY so lp1 always receives a non-null Uri; the logo
            // below follows the same rule.
            if (imageUri == null) {
                imageUri = Uri.EMPTY;
            }
            mainImage = new dramerex.lp1(
                    (Drawable) image.a,
                    imageUri,
                    1.0,
                    -1,
                    -1
            );
        }

        adapterNativeAd.f = mainImage;

        dramerex.e52 logoImage = nativeAd.e;

        dramerex.lp1 logo = null;
        if (logoImage != null) {
            Uri logoUri = (Uri) logoImage.b;
            if (logoUri == null) {
                logoUri = Uri.EMPTY;
            }
            logo = new dramerex.lp1(
                    (Drawable) logoImage.a,
                    logoUri,
                    1.0,
                    -1,
                    -1
            );
        }

        adapterNativeAd.g = logo;

        // store and price are always null, so the null filter below means they never reach the
        // extras map.
        CaptureKeyValue[] keyValuePairs = {
                new CaptureKeyValue("headline", nativeAd.b),
                new CaptureKeyValue("body", nativeAd.d),
                new CaptureKeyValue("advertiser", nativeAd.g),
                new CaptureKeyValue("call_to_action", nativeAd.f),
                new CaptureKeyValue("store", null),
                new CaptureKeyValue("price", null)
        };

        Map<String, String> extras = adapterNativeAd.d;
        Iterator iterator = MapHelpers.mapOf(keyValuePairs).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // Null values are skipped rather than stored, so an absent field leaves no key in
            // extras.
            if (value != null) {
                extras.put(key, value);
            }
        }

        adapterNativeAd.k = nativeAd.l;
        adapterNativeAd.m = nativeAd.j
                ? new dramerex.d((byte) 10)
                : null;
        adapterNativeAd.r = nativeAd.n;
        adapterNativeAd.u = adData;
        return adapterNativeAd;
    }

    public static final void setTraceCounter(String str, long j) {
        int i = Build.VERSION.SDK_INT;
        // Trace.setCounter exists only from API level 29, so older devices skip the call.
        if (i >= 29) {
            Trace.setCounter(str, j);
        }
    }
}
