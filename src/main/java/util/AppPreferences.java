package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;

import androidx.preference.PreferenceManager;

/**
 * The app's settings and flags, kept in the default shared preferences (the keys of
 * R.xml.root_preferences are read here too).
 */
public final class AppPreferences {

    private AppPreferences() {}

    private static SharedPreferences prefs(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The ui_mode setting: an AppCompatDelegate night-mode constant, stored as a string. */
    public static String getNightMode(final Context context) {
        return prefs(context).getString("ui_mode", "-1");
    }

    /** The start_tab setting: 0 Scan, 1 Receipt list. */
    public static int getStartTab(final Context context) {
        return Integer.parseInt(prefs(context).getString("start_tab", "0"));
    }

    public static boolean isSoundOn(final Context context) {
        return prefs(context).getBoolean("scanner_sound", true);
    }

    public static void setSoundOn(final Context context, final boolean on) {
        prefs(context).edit().putBoolean("scanner_sound", on).apply();
    }

    /** Shortens the pause before an update's result is shown. */
    public static boolean isQuickMode(final Context context) {
        return prefs(context).getBoolean("quick_mode", false);
    }

    /** The address of the winning-numbers server's JSON (see model.PeriodSummary.parse). */
    public static String getWinningNumbersUrl(final Context context) {
        return prefs(context).getString("winning_numbers_url", "http://localhost:8080/winning-numbers.json");
    }

    // The remove-ads purchase: one flag, read under each name its callers use.
    public static boolean isAdsRemoved(final Context context) {
        return prefs(context).getBoolean("ads_removed", false);
    }

    public static void setAdsRemoved(final Context context, final boolean removed) {
        prefs(context).edit().putBoolean("ads_removed", removed).apply();
    }

    public static boolean isAdFree(final Context context) {
        return isAdsRemoved(context);
    }

    public static boolean isPremium(final Context context) {
        return isAdsRemoved(context);
    }

    public static boolean isProUnlocked(final Context context) {
        return isAdsRemoved(context);
    }

    /** Ads may show while they are not removed. */
    public static boolean isAdsAllowed(final Context context) {
        return !isAdsRemoved(context);
    }

    /** Billing is connected while the purchase can still be made. */
    public static boolean shouldConnectBilling(final Context context) {
        return !isAdsRemoved(context);
    }

    public static boolean isPurchaseInProgress(final Context context) {
        return prefs(context).getBoolean("purchase_in_progress", false);
    }

    public static void setPurchaseInProgress(final Context context, final boolean inProgress) {
        prefs(context).edit().putBoolean("purchase_in_progress", inProgress).apply();
    }

    public static boolean isRated(final Context context) {
        return prefs(context).getBoolean("app_rated", false);
    }

    public static void setRated(final Context context, final boolean rated) {
        prefs(context).edit().putBoolean("app_rated", rated).apply();
    }

    public static void setAppRated(final Context context, final boolean rated) {
        setRated(context, rated);
    }

    public static boolean isRatingPostponed(final Context context) {
        return prefs(context).getBoolean("rating_postponed", false);
    }

    public static void setRatingPostponed(final Context context, final boolean postponed) {
        prefs(context).edit().putBoolean("rating_postponed", postponed).apply();
    }

    /** 0 until the rating dialog was answered once, then 1. */
    public static int getRatingDialogState(final Context context) {
        return prefs(context).getInt("rating_dialog_state", 0);
    }

    public static void setRatingDialogState(final Context context, final int state) {
        prefs(context).edit().putInt("rating_dialog_state", state).apply();
    }

    /** The moves to the Receipt list since the rating prompt was last asked for. */
    public static int getRatingVisits(final Context context) {
        return prefs(context).getInt("rating_visits", 0);
    }

    public static void setRatingVisits(final Context context, final int visits) {
        prefs(context).edit().putInt("rating_visits", visits).apply();
    }

    public static void setAnalyticsEnabled(final Context context, final boolean enabled) {
        prefs(context).edit().putBoolean("analytics", enabled).apply();
    }

    public static void setGdprConsentTime(final Context context, final long time) {
        prefs(context).edit().putLong("gdpr_consent_time", time).apply();
    }

    /** The scan area the user sized last, or an empty rect. */
    public static Rect getScanArea(final Context context) {
        final Rect rect = Rect.unflattenFromString(prefs(context).getString("scan_area", ""));
        return rect != null ? rect : new Rect();
    }

    public static void saveScanArea(final Context context, final Rect scanArea) {
        prefs(context).edit().putString("scan_area", scanArea.flattenToString()).apply();
    }
}
