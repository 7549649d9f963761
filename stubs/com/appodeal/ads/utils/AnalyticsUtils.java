// Stand-in for the Appodeal SDK's utils.AnalyticsUtils: plain placeholder, no ad server. Reports
// nothing.
package com.appodeal.ads.utils;

import android.content.Context;

public class AnalyticsUtils {
    public static void reportShow(String adType, Context context) {
    }

    public static void reportClick(String adType, Context context) {
    }

    /** Reports a show of the ad type by the network. */
    public static void reportShow(int adType, String network) {
    }
}
