/*
 * Stand-in for the User Messaging Platform (consent SDK), which no registry here serves. There is
 * no consent server: every user counts as one who must be asked, until the form was answered;
 * the answer is kept in the app's private preferences.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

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

    private final SharedPreferences store;
    private boolean updated;

    ConsentInformation(Context context) {
        store = context.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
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
        return store.contains("consented") ? OBTAINED : REQUIRED;
    }

    /** Ads may be requested once the user consented. */
    public boolean canRequestAds() {
        return store.getBoolean("consented", false);
    }

    /** The consent can always be changed again through the privacy options form. */
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    void setConsented(boolean consented) {
        store.edit().putBoolean("consented", consented).apply();
    }
}
