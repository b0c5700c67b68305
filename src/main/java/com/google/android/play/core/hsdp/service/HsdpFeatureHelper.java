/*
 * Decides whether a service-based Play delivery feature may be used by combining three checks: a
 * per-feature flag read through FlagReader, a signature-verified minimum version of the
 * com.android.vending package, and the presence of a service that resolves the intent from
 * HsdpDeepLinkServiceFactory. The four public flag methods each read one named flag.
 * isFeatureEnabled maps an HsdpFeature to one of them by ordinal and then applies the two device
 * checks. The class holds no state and is used only through static calls.
 */
package com.google.android.play.core.hsdp.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import unnamed.FlagReader;
import unnamed.SignatureCache;
import unnamed.SignatureChecker;

public final class HsdpFeatureHelper {
    private HsdpFeatureHelper() {}

    public static boolean shouldAttemptServiceBasedHsdp(Context context) {
        return FlagReader.isEnabled(context, "flag_enable_hsdp_service");
    }

    public static boolean shouldAttemptPrewarm(Context context) {
        return FlagReader.isEnabled(context, "flag_enable_hsdp_service_prewarm");
    }

    public static boolean shouldAttemptHpoa(Context context) {
        return FlagReader.isEnabled(context, "flag_enable_hpoa");
    }

    public static boolean shouldAttemptServiceBasedHpoa(Context context) {
        return FlagReader.isEnabled(context, "flag_enable_hpoa_in_hsdp_service");
    }

    /**
     * Returns true only when the feature's flag is on and both device checks pass; the && chain
     * short-circuits, so with the flag off neither the package lookup nor the service query runs.
     */
    public static boolean isFeatureEnabled(Context context, HsdpFeature feature) {
        boolean isFlagEnabled;

        // Dispatch is by ordinal position, so reordering HsdpFeature constants changes which flag
        // each feature reads.
        switch (feature.ordinal()) {
            case 0:
                isFlagEnabled = shouldAttemptServiceBasedHsdp(context);
                break;
            case 1:
                isFlagEnabled = shouldAttemptPrewarm(context);
                break;
            case 2:
                isFlagEnabled = shouldAttemptHpoa(context);
                break;
            case 3:
                isFlagEnabled = shouldAttemptServiceBasedHpoa(context);
                break;
            default:
                throw new RuntimeException(null, null);
        }
        return isFlagEnabled && isServiceBasedHsdpSupported(context) && isServiceAvailable(context);
    }

    /**
     * Treats the Play Store as usable only when it is installed, enabled and has signatures
     * SignatureChecker accepts; every failing case collapses to version 0.
     */
    private static boolean isServiceBasedHsdpSupported(Context context) {
        SignatureCache signatureCache = SignatureChecker.cache;
        int versionCode;
        PackageManager pcakagManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = pcakagManager.getPackageInfo(
                    "com.android.vending", PackageManager.GET_SIGNATURES);

            if (packageInfo.applicationInfo == null || !packageInfo.applicationInfo.enabled) {
                versionCode = 0;
            } else if (!SignatureChecker.hasValidSignatures(packageInfo.signatures)) {
                versionCode = 0;
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
        // Example: version 80512000 passes and 80511999 fails; a missing, disabled or wrongly
        // signed package yields 0 and fails.
        return versionCode >= 80512000;
    }

    private static boolean isServiceAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent deliveryServiceIntent = HsdpDeepLinkServiceFactory.createHsdpServiceIntent();
        List<ResolveInfo> infos =
                packageManager.queryIntentServices(
                        deliveryServiceIntent, 0);
        // A null or empty resolve list means no installed app exposes the service, so the feature
        // is reported off.
        return infos != null && !infos.isEmpty();
    }
}
