// Stand-in for the Chartboost SDK's Chartboost: plain placeholder, no ad network.
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.Libraries.CBLogging;

public class Chartboost {
    /** The app id the SDK was started with. */
    public static String appId;

    public static String getSDKVersion() {
        return "7.2.0";
    }

    public static void restrictDataCollection(Context context, boolean restrict) {
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Chartboost.appId = appId;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void setAutoCacheAds(boolean autoCache) {
    }

    public static void setActivityCallbacks(boolean enabled) {
    }

    /**
     * Always false in this stub, here and in hasRewardedVideo. Chartboost reports whether an ad is
     * cached for the location.
     */
    public static boolean hasInterstitial(String location) {
        return false;
    }

    public static boolean hasRewardedVideo(String location) {
        return false;
    }
}
