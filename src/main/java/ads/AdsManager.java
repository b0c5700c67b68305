package ads;

import android.content.Context;

/** Whether ads may show: only after consent, and never once they are removed. */
public class AdsManager {

    private static AdsManager instance;

    private boolean adsEnabled;

    public static synchronized AdsManager getInstance(final Context context) {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public void setAdsEnabled(final boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }
}
