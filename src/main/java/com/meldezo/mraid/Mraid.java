/*
 * Turns MRAID HTML creatives into banner, interstitial and rewarded-video ads for the SDK's
 * adapter contract. The three request-info methods all build the same object from the placement
 * settings (a display-manager tag, its version, and a nested object holding id and ecpm) and wrap
 * it in a one-element array. The array is left empty when the settings cannot supply those values.
 * The load methods read the creative markup and size from the ad JSON, hand them to MraidBanner or
 * MraidInterstitial, and call prepare. Results then reach the caller's listener through the
 * matching Mraid*Listener class.
 */
package com.meldezo.mraid;

import android.app.Activity;
import android.util.Log;

import com.meldezo.sdk.BannerListener;
import com.meldezo.sdk.BannerView;
import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.InternalAdapterInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.nexage.sourcekit.mraid.internal.MRAIDLog;
import org.nexage.sourcekit.util.Video;

public class Mraid extends InternalAdapterInterface {

    /**
     * getString and getDouble throw JSONException when "id" or "ecpm" is missing or cannot be
     * converted; the exception is logged and null is returned, so callers must treat null as "no
     * request info".
     */
    private JSONObject getRequestInfoFromSettings(JSONObject settings) {
        try {
            JSONObject result = new JSONObject();
            result.put("displaymanager", "mraid");
            result.put("displaymanager_ver", "2.0");
            JSONObject appodeal = new JSONObject();
            appodeal.put("id", settings.getString("id"));
            appodeal.put("ecpm", settings.getDouble("ecpm"));
            result.put("appodeal", appodeal);
            return result;
        } catch (JSONException e) {
            Log.e("Meldezo-Mraid", e.getMessage());
        }
        return null;
    }

    @Override
    public JSONArray getBannerRequestInfo(JSONObject params) {
        JSONArray bannerRequestInfoList = new JSONArray();

        JSONObject requestInfo = getRequestInfoFromSettings(params);
        // A null from the settings helper leaves the array empty rather than adding a null entry;
        // the interstitial and rewarded variants below follow the same rule.
        if (requestInfo != null) {
            bannerRequestInfoList.put(requestInfo);
        }
        return bannerRequestInfoList;
    }

    @Override
    public JSONArray getInterstitialRequestInfo(JSONObject params) {
        JSONArray interstitialRequestInfoList = new JSONArray();

        JSONObject requestInfo = getRequestInfoFromSettings(params);
        if (requestInfo != null) {
            interstitialRequestInfoList.put(requestInfo);
        }
        return interstitialRequestInfoList;
    }

    @Override
    public JSONArray getRewardedVideoRequestInfo(JSONObject params) {
        JSONArray rewardedVideoRequestInfoList = new JSONArray();

        JSONObject requestInfo = getRequestInfoFromSettings(params);
        if (requestInfo != null) {
            rewardedVideoRequestInfoList.put(requestInfo);
        }
        return rewardedVideoRequestInfoList;
    }

    @Override
    public void loadBanner(Activity activity, BannerView bannerView, JSONObject ad, BannerListener listener) {
        String html = ad.optString("creative");
        // Missing sizes fall back to a standard 320x50 banner; for example, an ad JSON with only
        // "creative" is laid out as 320 wide by 50 high.
        int width = ad.optInt("width", 320);
        int height = ad.optInt("height", 50);
        // The container's height is set before loading starts, so the banner slot is already sized
        // when the view is attached.
        bannerView.setBannerHeight(height);
        new MraidBanner(bannerView, html, width, height, listener).prepare(activity);
    }

    @Override
    public void loadInterstitial(Activity activity, JSONObject ad, FullScreenAdListener listener) {
        loadFullScreenAd(activity, ad, listener, Video.Type.NON_REWARDED);
    }

    @Override
    public void loadRewardedVideo(Activity activity, JSONObject ad, FullScreenAdListener listener) {
        loadFullScreenAd(activity, ad, listener, Video.Type.REWARDED);
    }

    private void loadFullScreenAd(Activity activity, JSONObject ad, FullScreenAdListener listener, Video.Type type) {
        String html = ad.optString("creative");
        // Unlike banners, full-screen sizes have no explicit default, so optInt yields 0 for an
        // absent "width" or "height".
        int width = ad.optInt("width");
        int height = ad.optInt("height");
        new MraidInterstitial(html, width, height, listener, type).prepare(activity);
    }

    @Override
    public void setLogging(boolean enabled) {
        // Enabling logging opens up every MRAID library message (verbose); disabling it silences
        // them entirely (none).
        MRAIDLog.setLoggingLevel(enabled ? MRAIDLog.LOG_LEVEL.verbose : MRAIDLog.LOG_LEVEL.none);
    }
}
