/*
 * Loads an interstitial ad through whichever network adapter the server's Response names, and
 * sends failures to the app's FullScreenAdListener. loadAd looks up the adapter by display manager
 * name, reports a fill, then hands the body's extra data to the adapter along with a listener
 * wrapper that carries the EventTracker. getInfo supplies the adapter's interstitial request info
 * for a given config.
 */
package com.meldezo.sdk;

import android.app.Activity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class InterstitialAdLoader extends AdLoader {

    private final FullScreenAdListener interstitialListener;

    InterstitialAdLoader(Activity activity, List<JSONObject> connections, FullScreenAdListener interstitialListener) {
        super(activity, connections);
        this.interstitialListener = interstitialListener;
    }


    @Override
    void loadAd(Activity activity, Response response) {
        InternalAdapterInterface adapter = MeldeZo.getRegisteredAdapters().get(response.getDisplayManagerName());

        EventTracker eventTracker = new EventTracker(response);

        if (adapter != null) {
            eventTracker.onFill();
            adapter.setLogging(MeldeZo.isLoggingEnabled());
            adapter.loadInterstitial(activity, response.getExtraData(),
                    new InternalFullScreenAdListener(interstitialListener, eventTracker));
        } else {
            // The app hears of the failure before the unknown-network error is reported to the
            // tracker.
            fail(AdError.InternalError);
            eventTracker.onError(Response.ERROR_UNKNOWN_NETWORK_IN_RESPONSE);
        }


    }

    @Override
    void fail(AdError error) {
        interstitialListener.onFullScreenAdFailedToLoad(error);
    }

    @Override
    JSONArray getInfo(InternalAdapterInterface internalAdapterInterface, JSONObject adapterConfig) {
        return internalAdapterInterface.getInterstitialRequestInfo(adapterConfig);
    }

}
