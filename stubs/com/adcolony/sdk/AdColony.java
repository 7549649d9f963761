// Stand-in for the AdColony SDK's AdColony: plain placeholder, no ad network.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {
    /** What the last configure was given. */
    public static String appId;
    public static String[] zoneIds;

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        AdColony.appId = appId;
        AdColony.zoneIds = zoneIds;
        return true;
    }
}
