package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/** Values the app reads from Remote Config, with the defaults it starts with. */
public final class AppConfig {

    private static FirebaseRemoteConfig remoteConfig;

    private AppConfig() {}

    static synchronized FirebaseRemoteConfig remoteConfig() {
        if (remoteConfig == null) {
            final Map<String, Object> defaults = new HashMap<>();
            // the newest build is this one, and the rating prompt is the app's own dialog
            defaults.put("build_version_code", 210000702L);
            defaults.put("use_inapp_rating", false);
            remoteConfig = FirebaseRemoteConfig.getInstance();
            remoteConfig.setDefaultsAsync(defaults);
        }
        return remoteConfig;
    }

    public static long getLong(final String key) {
        return remoteConfig().getLong(key);
    }

    public static boolean getBoolean(final String key) {
        return remoteConfig().getBoolean(key);
    }
}
