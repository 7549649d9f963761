// Stand-in for the Appodeal SDK's MrecManager: plain placeholder, no ad server. Holds the MREC
// registry (NetworkRegistry); a show puts the first registered network's placeholder MREC into the
// view set by Appodeal.setMrecViewId and tells the events through MrecCallbackForwarder.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.placement.Placement;

public class MrecManager {
    private static final AdNetworkRegistry registry = new NetworkRegistry();

    static AdNetworkRegistry getAdapterRegistry() {
        return registry;
    }

    /** The placeholder needs no request: only the registry is set up. */
    static void request(Context context, String placement, boolean cache, boolean autoShow, boolean force) {
        registry.init(context);
    }

    static boolean show(Activity activity, String placement, boolean precache, Placement adPlacement) {
        MrecCallbacks callbacks = Appodeal.mrecCallbacks != null ? new MrecCallbackForwarder(Appodeal.mrecCallbacks) : new MrecCallbackForwarder();
        MediaAdFactory loader = (MediaAdFactory) Appodeal.firstLoader(registry, activity, 2);
        if (loader == null || !BannerAdFactory.putInto(activity.findViewById(Appodeal.mrecViewId), loader.createView(activity))) {
            callbacks.onMrecFailedToLoad();
            return false;
        }
        callbacks.onMrecLoaded(false);
        callbacks.onMrecShown();
        return true;
    }
}
