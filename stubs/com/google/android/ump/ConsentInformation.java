/*
 * Stand-in for the User Messaging Platform (consent SDK), which no registry here serves. There is
 * no consent server: as with the real SDK, consent is asked only where the user's region asks for
 * it (the country of the app's configured locale is in the European Economic Area, the United
 * Kingdom or Switzerland), until the form was answered; the answer is kept in the app's private
 * preferences. Elsewhere consent is not required and ads may be requested.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

public class ConsentInformation {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    /** The countries of the European Economic Area, the United Kingdom and Switzerland. */
    private static final List<String> CONSENT_REGION = Arrays.asList("AT", "BE", "BG", "HR", "CY",
            "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL",
            "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH");

    private final Context context;
    private final SharedPreferences store;
    private boolean updated;

    ConsentInformation(Context context) {
        this.context = context;
        store = context.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
    }

    private boolean isInConsentRegion() {
        return CONSENT_REGION.contains(
                context.getResources().getConfiguration().getLocales().get(0).getCountry());
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        updated = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        if (!updated && !store.contains("consented")) {
            return UNKNOWN;
        }
        if (!isInConsentRegion()) {
            return NOT_REQUIRED;
        }
        return store.contains("consented") ? OBTAINED : REQUIRED;
    }

    /** Ads may be requested outside the region, and in it once the user consented. */
    public boolean canRequestAds() {
        return !isInConsentRegion() || store.getBoolean("consented", false);
    }

    /** In the region the consent can always be changed again through the privacy options form. */
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return isInConsentRegion() ? PrivacyOptionsRequirementStatus.REQUIRED
                : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    void setConsented(boolean consented) {
        store.edit().putBoolean("consented", consented).apply();
    }
}
