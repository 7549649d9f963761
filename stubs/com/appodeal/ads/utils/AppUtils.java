// Stand-in for the Appodeal SDK's utils.AppUtils: plain placeholder, no ad server.
package com.appodeal.ads.utils;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.AdNetworkRegistry;

public class AppUtils {
    /** Checks the registry's networks against the app. */
    public static void checkNetworks(Activity activity, AdNetworkRegistry registry) {
    }

    /** Whether the app has the permissions some loaders need. */
    public static boolean hasRequiredPermissions(Context context) {
        return true;
    }
}
