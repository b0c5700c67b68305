/*
 * Stand-in for the User Messaging Platform (consent SDK), which no registry here serves. Its
 * consent form is a plain dialog with the two answers, and only one is shown at a time.
 */
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public final class UserMessagingPlatform {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private static ConsentInformation consentInformation;
    /** The form shown last. */
    private static AlertDialog form;

    private UserMessagingPlatform() {}

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation(context.getApplicationContext());
        }
        return consentInformation;
    }

    /** Shows the form while consent is required, else reports at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        if (getConsentInformation(activity).getConsentStatus() == ConsentInformation.REQUIRED) {
            showPrivacyOptionsForm(activity, listener);
        } else {
            listener.onConsentFormDismissed(null);
        }
    }

    /** While a form is up, a second one is not shown: the listener gets an error at once. */
    public static void showPrivacyOptionsForm(Activity activity, OnConsentFormDismissedListener listener) {
        if (form != null && form.isShowing()) {
            listener.onConsentFormDismissed(new FormError(3, "A consent form is shown already."));
            return;
        }
        final ConsentInformation information = getConsentInformation(activity);
        form = new AlertDialog.Builder(activity)
                .setTitle("Ads and your data")
                .setMessage("May ads use your data?")
                .setCancelable(false)
                .setPositiveButton("Consent", (dialog, which) -> {
                    information.setConsented(true);
                    listener.onConsentFormDismissed(null);
                })
                .setNegativeButton("Do not consent", (dialog, which) -> {
                    information.setConsented(false);
                    listener.onConsentFormDismissed(null);
                })
                .show();
    }
}
