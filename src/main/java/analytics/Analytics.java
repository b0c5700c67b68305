package analytics;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's usage analytics, through Firebase Analytics; the user can switch it off. */
public class Analytics {

    private static Analytics instance;

    private final FirebaseAnalytics firebaseAnalytics;

    private Analytics(final Application application) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(application);
    }

    public static synchronized Analytics getInstance(final Application application) {
        if (instance == null) {
            instance = new Analytics(application);
        }
        return instance;
    }

    /** Starts or stops the collection of analytics data. */
    public void setEnabled(final boolean enabled) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
    }
}
