/*
 * Loads a rewarded video ad through the network adapter the server's Response names, reporting
 * through an EventTracker wrapped with the app's FullScreenAdListener. loadAd finds the adapter by
 * display manager name, reports a fill and passes the body's extra data to loadRewardedVideo. An
 * unknown name fails with InternalError. getInfo returns the adapter's rewarded video request info
 * for a config.
 */
package com.meldezo.sdk;

import android.app.Activity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class RewardedVideoAdLoader extends AdLoader {


    private final FullScreenAdListener fullScreenAdListener;

    RewardedVideoAdLoader(Activity activity, List<JSONObject> connections, FullScreenAdListener fullScreenAdListener) {
        super(activity, connections);
        this.fullScreenAdListener = fullScreenAdListener;
    }

    @Override
    void loadAd(Activity activity, Response response) {
        InternalAdapterInterface adapter = MeldeZo.getRegisteredAdapters().get(response.getDisplayManagerName());

        // The tracker is created before the adapter check so that the unknown-network error can be
        // reported too.
        EventTracker eventTracker = new EventTracker(response);

        if (adapter != null) {
            eventTracker.onFill();
            adapter.setLogging(MeldeZo.isLoggingEnabled());
            adapter.loadRewardedVideo(activity, response.getExtraData(),
                    new InternalFullScreenAdListener(fullScreenAdListener, eventTracker));
        } else {
            fail(AdError.InternalError);
            eventTracker.onError(Response.ERROR_UNKNOWN_NETWORK_IN_RESPONSE);
        }
    }

    @Override
    void fail(AdError error) {
        fullScreenAdListener.onFullScreenAdFailedToLoad(error);
    }

    @Override
    JSONArray getInfo(InternalAdapterInterface internalAdapterInterface, JSONObject adapterConfig) {
        return internalAdapterInterface.getRewardedVideoRequestInfo(adapterConfig);
    }
}
