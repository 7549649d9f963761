// Stand-in for the Appodeal SDK's BannerManager: plain placeholder, no ad server. Holds the banner
// registry; shows and requests nothing.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.size.AdSize;

public class BannerManager {
    private static final AdNetworkRegistry registry = new DefaultNetworkRegistry();

    public enum BannerPosition {
        BOTTOM, TOP, VIEW
    }

    static AdNetworkRegistry getAdapterRegistry() {
        return registry;
    }

    static boolean showBanner(Activity activity, AdSize size, String placement, BannerPosition position, boolean debug) {
        return false;
    }

    static void requestBanner(Context context, String placement, boolean smart, BannerPosition position, boolean wide, boolean animated) {
    }
}
