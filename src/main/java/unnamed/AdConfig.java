/*
 * Holds the flag that turns ads on, and starts a ReportThread for an interstitial ad when
 * AppInfo.adsEnabled is set.
 */
package unnamed;

import com.nvapps.kl2048.AppInfo;

public final class AdConfig {

    public static boolean enabled = AppInfo.adsSupported && AppInfo.adsEnabled;

    public AdConfig() {
    }

    public static void showInterstitial() {
        if (!AppInfo.adsEnabled) {
            return;
        }

        new ReportThread().start();
    }
}
