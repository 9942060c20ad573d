/*
 * Static app settings: the title, two ad switches, and the ad app id from getAdAppId.
 */
package com.nvapps.kl2048;

public final class AppInfo {
    public static final String title = "2048";
    public static final boolean adsSupported = true;
    public static final boolean adsEnabled = true;

    public static String getAdAppId() {
        return "YOUR_AD_APP_ID";
    }
}
