/*
 * Base class for every adapter, with a default for each hook so an adapter overrides only the
 * formats it supports. Request-info methods return empty arrays, so an unsupported format adds
 * nothing to a request. Load methods report InternalError at once to the given listener, so an
 * unsupported format fails instead of leaving the caller waiting.
 */
package com.meldezo.sdk;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class InternalAdapterInterface {
    /**
     * No-op by default; BannerAdLoader calls it before each banner load.
     */
    public void setLogging(boolean enabled) {
    }

    public void initialize(Context context, JSONObject settings) {
    }

    public JSONArray getInterstitialRequestInfo(JSONObject adapterInfo) {
        return new JSONArray();
    }

    public JSONArray getRewardedVideoRequestInfo(JSONObject adapterInfo) {
        return new JSONArray();
    }

    public JSONArray getNativeRequestInfo(JSONObject adapterInfo) {
        return new JSONArray();
    }

    public JSONArray getBannerRequestInfo(JSONObject adapterInfo) {
        return new JSONArray();
    }

    public void loadInterstitial(Activity activity, JSONObject adInfo,
                                               FullScreenAdListener listener) {
        listener.onFullScreenAdFailedToLoad(AdError.InternalError);
    }

    public void loadNative(Activity activity, JSONObject adInfo, NativeListener listener) {
        listener.onNativeFailedToLoad(AdError.InternalError);
    }

    public void loadRewardedVideo(Activity activity, JSONObject adInfo,
                                                FullScreenAdListener listener) {
        listener.onFullScreenAdFailedToLoad(AdError.InternalError);
    }

    public void loadBanner(Activity activity, BannerView bannerView, JSONObject adInfo, BannerListener bannerListener) {
        bannerListener.onBannerFailedToLoad(AdError.InternalError);
    }
}
