// Stand-in for the Appodeal SDK's BannerManager. Holds the banner registry (DefaultNetworkRegistry);
// a request loads the ad server's banner waterfall (Waterfall), and a show puts the loaded banner
// into the view set by Appodeal.setBannerViewId (position VIEW) or the activity's content, at once
// or once it loads. Events are told through MainThreadBannerCallbacks.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.size.AdSize;

import org.json.JSONObject;

public class BannerManager {
    private static final AdNetworkRegistry registry = new DefaultNetworkRegistry();
    private static BannerAdFactory loaded;
    /** The view the last show asked for, until the banner is in it. */
    private static ViewGroup pending;
    private static final Waterfall waterfall = new Waterfall(registry, "banner") {
        @Override
        AdContainer create(AdNetworkBase network) {
            return network.createBannerLoader(false);
        }

        @Override
        void load(Activity activity, final AdContainer loader, JSONObject entry) {
            ((BannerAdFactory) loader).load(activity, entry, new MainThreadBannerCallbacks() {
                @Override
                public void onBannerLoaded(int height, boolean isPrecache) {
                    super.onBannerLoaded(height, isPrecache);
                    loaded = (BannerAdFactory) loader;
                    show();
                }

                @Override
                public void onBannerFailedToLoad() {
                    next();
                }
            });
        }

        @Override
        void failed() {
            new MainThreadBannerCallbacks().onBannerFailedToLoad();
        }
    };

    public enum BannerPosition {
        BOTTOM, TOP, VIEW
    }

    static AdNetworkRegistry getAdapterRegistry() {
        return registry;
    }

    static boolean showBanner(Activity activity, AdSize size, String placement, BannerPosition position, boolean debug) {
        View view = activity.findViewById(position == BannerPosition.VIEW ? Appodeal.bannerViewId : android.R.id.content);
        pending = view instanceof ViewGroup ? (ViewGroup) view : null;
        return show();
    }

    private static boolean show() {
        if (loaded == null || pending == null) {
            return false;
        }
        loaded.show(pending);
        pending = null;
        return true;
    }

    /** Drops the banner loaded before and loads the waterfall's. */
    static void requestBanner(Context context, String placement, boolean smart, BannerPosition position, boolean wide, boolean animated) {
        loaded = null;
        waterfall.request(Appodeal.activity);
    }
}
