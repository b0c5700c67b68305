/*
 * Stand-in for the Google Mobile Ads SDK's full-screen content callback, which no registry here
 * serves. The app only extends it and overrides none of its calls.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
}
