package com.mivomex.colibri.service.ads;

import android.app.Activity;

import androidx.lifecycle.d_2;
import androidx.lifecycle.e_2;
import androidx.lifecycle.i_2;
import androidx.lifecycle.o_2;

import q2.f_2;
import q2.k_2;
import q2.l_2;

import w2.a_2;
import w2.b_2;

public class Interstitial extends k_2 implements e_2 {

    /**
     * Once true, loadAd returns at once for the rest of the process; only setAdShown can clear it.
     */
    private static boolean adShown;
    private static final String logTag = "Interstitial";

    static String getLogTag() {
        return logTag;
    }

    static boolean isAdShown() {
        return adShown;
    }

    static void setAdShown(boolean adShown) {
        Interstitial.adShown = adShown;
    }

    public static void markAdShown() {
        adShown = true;
    }

    public static void loadAd(final Activity activity, final o_2 owner) {
        if (adShown) {
            // ad already shown
            return;
        }
        // Every call starts a fresh request, so several loads can be in flight before one shows;
        // the checks in c let only the first one display.
        a_2.a(activity, "ca-app-pub-0000000000000000/0000000000", new f_2.a_2().c(), new b_2() {
            @Override
            public void b(final Object loadedAd) {
                c((a_2) loadedAd);
            }

            public void c(final a_2 interstitialAd) {
                // A result that arrives while the owner is below RESUMED is dropped, not kept for
                // later.
                if (!owner.F().b().k(i_2.b_2.RESUMED)) {
                    // the lifecycle owner is no longer in a valid state to process this event, ignore.
                    return;
                }
                // Checked again because another load may have shown an ad after this request
                // started, and a finishing or destroyed activity cannot host it.
                if (isAdShown() || activity.isFinishing() || activity.isDestroyed())
                    return;
                getLogTag();
                // mark as shown, then show
                setAdShown(true);
                // show the already loaded interstitial
                interstitialAd.d(activity);
            }

            @Override
            public void a(final l_2 loadAdError) {
                // invoked on error
                getLogTag();
                new StringBuilder().append("onAdFailedToLoad: ").append(loadAdError);
            }
        });
    }

    @Override
    public void a(final o_2 owner) {
        d_2.d(this, owner);
    }

    @Override
    public void b(final o_2 owner) {
        d_2.b(this, owner);
    }

    @Override
    public void c(final o_2 owner) {
        d_2.a(this, owner);
    }

    @Override
    public void j(final o_2 owner) {
        d_2.e(this, owner);
    }

    @Override
    public void l(final o_2 owner) {
        d_2.f(this, owner);
    }

    @Override
    public void g(final o_2 owner) {
        d_2.c(this, owner);
    }
}
