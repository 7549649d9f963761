// Stand-in for the StartApp SDK's StartAppSDK: plain placeholder, no ad network.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;

public class StartAppSDK {
    /** The app id the SDK was started with. */
    public static String appId;

    public static void init(Activity activity, String appId, SDKAdPreferences preferences, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    public static void init(Activity activity, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    /** The consent last given. */
    public static boolean consent;

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        consent = enabled;
    }
}
