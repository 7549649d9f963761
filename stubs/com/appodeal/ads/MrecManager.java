// Stand-in for the Appodeal SDK's MrecManager. Holds the MREC registry (NetworkRegistry); a request
// loads the ad server's MREC waterfall (Waterfall), whose placeholder loaders load at once, and a
// show puts the loaded MREC into the view set by Appodeal.setMrecViewId, at once or once it loads.
// Events are told through MrecCallbackForwarder.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.placement.Placement;

import org.json.JSONObject;

public class MrecManager {
    private static final AdNetworkRegistry registry = new NetworkRegistry();
    private static MediaAdFactory loaded;
    /** The view the last show asked for, until the MREC is in it. */
    private static ViewGroup pending;
    private static final Waterfall waterfall = new Waterfall(registry, "mrec") {
        @Override
        AdContainer create(AdNetworkBase network) {
            return network.createMediaLoader(false);
        }

        @Override
        void load(Activity activity, AdContainer loader, JSONObject entry) {
            loaded = (MediaAdFactory) loader;
            new MrecCallbackForwarder().onMrecLoaded(false);
            show();
        }

        @Override
        void failed() {
            new MrecCallbackForwarder().onMrecFailedToLoad();
        }
    };

    static AdNetworkRegistry getAdapterRegistry() {
        return registry;
    }

    /** Drops the MREC loaded before and loads the waterfall's. */
    static void request(Context context, String placement, boolean cache, boolean autoShow, boolean force) {
        loaded = null;
        waterfall.request(Appodeal.activity);
    }

    static boolean show(Activity activity, String placement, boolean precache, Placement adPlacement) {
        View view = activity.findViewById(Appodeal.mrecViewId);
        pending = view instanceof ViewGroup ? (ViewGroup) view : null;
        return show();
    }

    private static boolean show() {
        if (loaded == null || pending == null) {
            return false;
        }
        BannerAdFactory.putInto(pending, loaded.createView(pending.getContext()));
        pending = null;
        new MrecCallbackForwarder().onMrecShown();
        return true;
    }
}
