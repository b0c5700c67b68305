/*
 * Checks that Interstitial shows at most one ad. The shown flag is cleared and the show count is
 * taken as a baseline. Two loads are then started before the looper runs, and only one show
 * results. A third load after that shows nothing.
 */
package com.mivomex.colibri.service.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Test
    public void anInterstitialIsShownOnceOnly() {
        final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Interstitial.setAdShown(false);
        // The count is compared with this baseline rather than with zero.
        final int shown = InterstitialAd.getShownCount();
        // two loads in flight: only the first answer is shown
        Interstitial.loadAd(activity, activity);
        Interstitial.loadAd(activity, activity);
        // Both load answers are delivered only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, InterstitialAd.getShownCount());
        // a later load does nothing
        Interstitial.loadAd(activity, activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, InterstitialAd.getShownCount());
    }
}
