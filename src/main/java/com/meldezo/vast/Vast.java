/*
 * Adapter that describes VAST video ads for a request and loads them as interstitial or rewarded
 * full-screen ads. Both request-info methods build the same descriptor from the settings JSON.
 * Each returns a one-element array, or an empty array when the settings lack a valid id or ecpm.
 * Both load methods pass through loadFullScreenAd, which differs only in the video type. It reads
 * the creative and display options and starts a VastInterstitial, which reports results through
 * the given listener.
 */
package com.meldezo.vast;

import android.app.Activity;
import android.util.Log;

import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.InternalAdapterInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.nexage.sourcekit.util.VASTLog;
import org.nexage.sourcekit.util.Video;

public class Vast extends InternalAdapterInterface {

    @Override
    public void setLogging(boolean logging) {
        // Turns the player library's logging fully verbose or fully off; there is no level in
        // between.
        VASTLog.setLoggingLevel(logging ? VASTLog.LOG_LEVEL.verbose : VASTLog.LOG_LEVEL.none);
    }

    @Override
    public JSONArray getInterstitialRequestInfo(JSONObject json) {
        // Empty when getRequestInfoFromSettings returns null, so a bad settings object adds no
        // entry.
        JSONArray result = new JSONArray();
        JSONObject info = getRequestInfoFromSettings(json);
        if (info != null) result.put(info);
        return result;
    }

    /**
     * getString and getDouble throw JSONException when a key is missing or has the wrong type,
     * which gives null. For example, {"id":"a","ecpm":1.5} gives
     * {"displaymanager":"vast","displaymanager_ver":"2.0"} plus a nested object holding that id
     * and ecpm.
     */
    private JSONObject getRequestInfoFromSettings(JSONObject requestData) {
        try {
            JSONObject requestInfo = new JSONObject();
            requestInfo.put("displaymanager", "vast");
            requestInfo.put("displaymanager_ver", "2.0");
            JSONObject appodeal = new JSONObject();
            appodeal.put("id", requestData.getString("id"));
            appodeal.put("ecpm", requestData.getDouble("ecpm"));
            requestInfo.put("appodeal", appodeal);
            return requestInfo;
        } catch (JSONException ex) {
            Log.e("Meldezo-Vast", ex.getMessage());
            return null;
        }
    }

    @Override
    public void loadInterstitial(Activity activity, JSONObject requestData, FullScreenAdListener adListener) {
        loadFullScreenAd(activity, requestData, adListener, Video.Type.NON_REWARDED);
    }

    @Override
    public JSONArray getRewardedVideoRequestInfo(JSONObject json) {
        JSONArray result = new JSONArray();
        JSONObject info = getRequestInfoFromSettings(json);
        if (info != null) result.put(info);
        return result;
    }

    @Override
    public void loadRewardedVideo(Activity activity, JSONObject requestData, FullScreenAdListener adListener) {
        loadFullScreenAd(activity, requestData, adListener, Video.Type.REWARDED);
    }

    private void loadFullScreenAd(Activity activity, JSONObject requestData, FullScreenAdListener adListener, Video.Type videoType) {

        // The opt getters fall back to org.json defaults instead of throwing, so missing keys
        // still start a load.
        String creative = requestData.optString("creative");
        int closeTime = requestData.optInt("close_time");
        boolean autoClose = requestData.optBoolean("autoclose");
        // The new ad isn't kept here; the caller gets it through the listener once the player
        // reports it ready.
        new VastInterstitial(creative, closeTime, autoClose, videoType, adListener).load(activity);

    }
}
