/*
 * Loads native ads the way the full-screen loaders do. loadAd finds the registered adapter named
 * by the Response, reports a fill and asks it to load a native ad. It wraps the app's
 * NativeListener together with an EventTracker so that later events can be tracked.
 */
package com.meldezo.sdk;

import android.app.Activity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class NativeAdLoader extends AdLoader {

    private final NativeListener nativeListener;

    NativeAdLoader(Activity activity, List<JSONObject> connections, NativeListener nativeListener) {
        super(activity, connections);
        this.nativeListener = nativeListener;
    }

    @Override
    void loadAd(Activity activity, Response response) {
        InternalAdapterInterface adapter = MeldeZo.getRegisteredAdapters().get(response.getDisplayManagerName());

        EventTracker eventTracker = new EventTracker(response);

        // Fill is reported as soon as an adapter is found, before it has loaded anything. With no
        // match, the app gets InternalError and the tracker gets the unknown-network code.
        if (adapter != null) {
            eventTracker.onFill();
            adapter.setLogging(MeldeZo.isLoggingEnabled());
            adapter.loadNative(activity, response.getExtraData(), new InternalNativeListener(nativeListener, eventTracker));
        } else {
            fail(AdError.InternalError);
            eventTracker.onError(Response.ERROR_UNKNOWN_NETWORK_IN_RESPONSE);
        }
    }

    @Override
    void fail(AdError error) {
        nativeListener.onNativeFailedToLoad(error);
    }

    @Override
    JSONArray getInfo(InternalAdapterInterface internalAdapterInterface, JSONObject adapterConfig) {
        return internalAdapterInterface.getNativeRequestInfo(adapterConfig);
    }

}
