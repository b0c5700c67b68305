package config;

/** Switches of the app's features, from Remote Config. */
public final class FeatureFlags {

    private FeatureFlags() {}

    /** Fetches the newest values; they take effect once activated. */
    public static void fetch() {
        AppConfig.remoteConfig().fetchAndActivate();
    }

    public static boolean isEnabled(final String key) {
        return AppConfig.getBoolean(key);
    }
}
