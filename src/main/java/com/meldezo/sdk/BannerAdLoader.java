/*
 * Banner form of AdLoader: requests use each adapter's banner request info, and failures go to the
 * caller's BannerListener. A response is handed to the adapter it names, together with the target
 * BannerView. The view gets an EventTracker for later impressions, and the listener is wrapped so
 * load and click events also use that tracker.
 */
package com.meldezo.sdk;

import android.app.Activity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class BannerAdLoader extends AdLoader {

    private final BannerView bannerView;
    private final BannerListener bannerListener;

    BannerAdLoader(final Activity activity,
                   BannerView bannerView,
                   List<JSONObject> adapterSettings,
                   BannerListener bannerListener) {
        super(activity, adapterSettings);
        this.bannerView = bannerView;
        this.bannerListener = bannerListener;
    }

    @Override
    void loadAd(Activity activity, Response response) {
        // An unregistered adapter name gives the caller InternalError and fires the error URL;
        // otherwise the fill URL is fired before the adapter loads.
        final InternalAdapterInterface adapter = MeldeZo.getRegisteredAdapters().get(response.getDisplayManagerName());

        final EventTracker tracker = new EventTracker(response);
        if (adapter != null) {
            tracker.onFill();
            bannerView.setEventTracker(tracker);
            adapter.setLogging(MeldeZo.isLoggingEnabled());
            adapter.loadBanner(activity, bannerView, response.getExtraData(),
                    new InternalBannerListener(bannerListener, tracker));
        } else {
            fail(AdError.InternalError);
            tracker.onError(Response.ERROR_UNKNOWN_NETWORK_IN_RESPONSE);
        }
    }

    @Override
    void fail(AdError adError) {
        bannerListener.onBannerFailedToLoad(adError);
    }

    @Override
    JSONArray getInfo(InternalAdapterInterface adapter, JSONObject settings) {
        return adapter.getBannerRequestInfo(settings);
    }
}
