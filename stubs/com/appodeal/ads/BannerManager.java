// Stand-in for the Appodeal SDK's BannerManager: plain placeholder, no ad server. Holds the banner
// registry (DefaultNetworkRegistry); a show puts the first registered network's placeholder banner
// into the view set by Appodeal.setBannerViewId (position VIEW) or the activity's content, and tells
// the events through MainThreadBannerCallbacks.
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
        BannerCallbacks callbacks = Appodeal.bannerCallbacks != null ? new MainThreadBannerCallbacks(Appodeal.bannerCallbacks) : new MainThreadBannerCallbacks();
        BannerAdFactory loader = (BannerAdFactory) Appodeal.firstLoader(registry, activity, 0);
        int viewId = position == BannerPosition.VIEW ? Appodeal.bannerViewId : android.R.id.content;
        if (loader == null || !BannerAdFactory.putInto(activity.findViewById(viewId), loader.createView(activity))) {
            callbacks.onBannerFailedToLoad();
            return false;
        }
        callbacks.onBannerLoaded(50, false);
        callbacks.onBannerShown();
        return true;
    }

    /** The placeholder needs no request: only the registry is set up. */
    static void requestBanner(Context context, String placement, boolean smart, BannerPosition position, boolean wide, boolean animated) {
        registry.init(context);
    }
}
