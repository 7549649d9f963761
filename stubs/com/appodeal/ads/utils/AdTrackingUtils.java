// Stand-in for the Appodeal SDK's utils.AdTrackingUtils: plain placeholder, no ad server.
package com.appodeal.ads.utils;

import com.appodeal.ads.AdNetworkRegistry;
import com.appodeal.ads.AdRequestBase;

public class AdTrackingUtils {
    /** Prepares tracking of the request for the named networks. */
    public static void prepareTracking(AdNetworkRegistry registry, AdRequestBase request, String... networks) {
    }
}
