/*
 * Holds an Android Context plus two maps, listeners and cache, that each instance creates empty in
 * its constructor. The static consent key list is built once at class load and shared by all
 * instances.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ConsentStorage
{
    public final Context context;
    public final HashMap listeners;
    public final HashMap cache;

    public ConsentStorage(Context context) {
        this.listeners = new HashMap();
        this.cache = new HashMap();
        this.context = context;
    }

    public static final ConsentKeyList CONSENT_KEYS;

    static {
        // The count passed as 5 matches the five entries in the name array.
        CONSENT_KEYS = ConsentKeyList.of(5, new String[]{"UMP_CoMoAdStoragePurposeConsentStatus", "UMP_CoMoAdUserDataPurposeConsentStatus", "UMP_CoMoAdPersonalizationPurposeConsentStatus", "UMP_CoMoAnalyticsStoragePurposeConsentStatus", ""});
    }
}
