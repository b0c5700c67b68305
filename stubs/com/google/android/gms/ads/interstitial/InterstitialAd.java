/*
 * Stand-in for the Google Mobile Ads SDK's interstitial ad, which no registry here serves. There
 * is no ad server: a load answers on the main thread with a placeholder ad whose show() displays
 * nothing and only counts, so tests can see that an ad was shown.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {

    private static int shownCount;

    public static void load(final Context context, final String adUnitId, final AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd() {
            @Override
            public void show(final Activity activity) {
                shownCount++;
            }
        }));
    }

    public abstract void show(Activity activity);

    /** How many placeholder ads were shown in this process (stand-in only). */
    public static int getShownCount() {
        return shownCount;
    }
}
