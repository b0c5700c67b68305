/*
 * Keeps a store of whether notifications may be posted, and sets up Firebase Messaging when they
 * may. appContext must be assigned before syncNotificationState runs on API 33 or later, where it
 * is used for the permission check.
 */
package unnamed;

import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;
import com.mivomex.colibri.ColibriApplication;

public abstract class NotificationSetup {
    public static ColibriApplication appContext;
    public static boolean initialized;
    public static final Store notificationsEnabled = StateStores.create(Boolean.FALSE);

    public static void syncNotificationState() {
        boolean granted;
        // Below API 33 the permission counts as granted without a check.
        if (Build.VERSION.SDK_INT >= 33) {
            ColibriApplication colibriApplication = appContext;
            if (colibriApplication == null) {
                KotlinChecks.throwUninitialized("appContext");
                throw null;
            }
            // checkSelfPermission returns 0 when the permission is granted.
            granted = PermissionChecks.checkSelfPermission(colibriApplication, "android.permission.POST_NOTIFICATIONS") == 0;
        } else {
            granted = true;
        }
        // The store is updated on every call, whether or not the state changed.
        notificationsEnabled.updateState(null, granted);

        // Firebase setup runs only when the permission is granted and initialized is false.
        if (granted && !initialized) {
            FirebaseMessaging firebaseMessaging;
            // getInstance is called while holding the FirebaseMessaging class lock.
            synchronized (FirebaseMessaging.class) {
                firebaseMessaging = FirebaseMessaging.getInstance(FirebaseAppProvider.defaultApp());
            }
            firebaseMessaging.i.m(new SharedCallback((byte) 21)).j(new SharedListener((byte) 12));
        }
    }
}
