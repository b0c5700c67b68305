package consent;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/** The user's consent to ads (GDPR), through the consent SDK. */
public class ConsentManager {

    public interface ConsentListener {
        void onConsentFinished(ConsentInformation consentInfo, @Nullable FormError formError);
    }

    private static ConsentManager instance;

    private final ConsentInformation consentInformation;

    private ConsentManager(final Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static synchronized ConsentManager forContext(final Context context) {
        if (instance == null) {
            instance = new ConsentManager(context.getApplicationContext());
        }
        return instance;
    }

    public static ConsentManager forActivity(final Activity activity) {
        return forContext(activity);
    }

    public static ConsentManager getInstance(final Context context) {
        return forContext(context);
    }

    /** Whether the settings offer the consent form, where the user can change the answer. */
    public static boolean isConsentRequired(final Context context) {
        return forContext(context).consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /** Updates the consent state and shows the form while the user has not answered it. */
    public void gatherConsent(final Activity activity, final ConsentListener listener) {
        consentInformation.requestConsentInfoUpdate(activity,
                new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        formError -> listener.onConsentFinished(consentInformation, formError)),
                requestError -> listener.onConsentFinished(consentInformation, requestError));
    }

    /** Shows the form again, so the user can change the answer. */
    public void showConsentForm(final Activity activity, final ConsentListener listener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity,
                formError -> listener.onConsentFinished(consentInformation, formError));
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }
}
