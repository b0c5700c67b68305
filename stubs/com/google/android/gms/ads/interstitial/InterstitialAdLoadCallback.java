/*
 * Stand-in for the Google Mobile Ads SDK's interstitial load callback, which no registry here
 * serves.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
