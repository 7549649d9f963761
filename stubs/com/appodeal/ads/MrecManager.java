// Stand-in for the Appodeal SDK's MrecManager: plain placeholder, no ad server. Holds the MREC
// registry; shows and requests nothing.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.placement.Placement;

public class MrecManager {
    private static final AdNetworkRegistry registry = new NetworkRegistry();

    static AdNetworkRegistry getAdapterRegistry() {
        return registry;
    }

    static void request(Context context, String placement, boolean cache, boolean autoShow, boolean force) {
    }

    static boolean show(Activity activity, String placement, boolean precache, Placement adPlacement) {
        return false;
    }
}
