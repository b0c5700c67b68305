package com.mivomex.colibri.service.ads;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Interstitial extends FullScreenContentCallback implements DefaultLifecycleObserver {

    /**
     * Once true, loadAd returns at once for the rest of the process; only setAdShown can clear it.
     */
    private static boolean adShown;

    static boolean isAdShown() {
        return adShown;
    }

    static void setAdShown(boolean adShown) {
        Interstitial.adShown = adShown;
    }

    public static void markAdShown() {
        adShown = true;
    }

    public static void loadAd(final Activity activity, final LifecycleOwner owner) {
        if (adShown) {
            // ad already shown
            return;
        }
        // Every call starts a fresh request, so several loads can be in flight before one shows;
        // the checks in showIfResumed let only the first one display.
        InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(final InterstitialAd loadedAd) {
                showIfResumed(loadedAd);
            }

            public void showIfResumed(final InterstitialAd interstitialAd) {
                // A result that arrives while the owner is below RESUMED is dropped, not kept for
                // later.
                if (!owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    // the lifecycle owner is no longer in a valid state to process this event, ignore.
                    return;
                }
                // Checked again because another load may have shown an ad after this request
                // started, and a finishing or destroyed activity cannot host it.
                if (isAdShown() || activity.isFinishing() || activity.isDestroyed())
                    return;
                // mark as shown, then show
                setAdShown(true);
                // show the already loaded interstitial
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(final LoadAdError loadAdError) {
                // invoked on error
            }
        });
    }

    @Override
    public void onCreate(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onStart(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onResume(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
