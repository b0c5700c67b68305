/*
 * Stand-in for the Google Mobile Ads SDK's load error, which no registry here serves. The stand-in
 * never fails a load, so none is made.
 */
package com.google.android.gms.ads;

public final class LoadAdError {
}
