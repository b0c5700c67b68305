/*
 * Stand-in for the Google Mobile Ads SDK's ad request, which no registry here serves. It carries
 * nothing: the stand-in has no ad server to send it to.
 */
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest(final Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
