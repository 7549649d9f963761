/*
 * Wraps the MeldeZo SDK as a mediation network for banner, interstitial, native, rewarded and
 * video ads. initializeAdapters records the configured ad objects, turns status strings into JSON
 * status entries and passes both to the SDK. buildAdList later appends those same status entries
 * to a copy of the ad objects, stamped with a given ad's id and eCPM. Both lists are instance
 * state, so initializeAdapters must run first for buildAdList or findAdById to see any data.
 */
package com.appodeal.ads.networks;

import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerAdFactory;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.banner.AppodealXBanner;
import com.appodeal.ads.interstitial.AppodealXInterstitial;
import com.appodeal.ads.native_ad.AppodealXNative;
import com.appodeal.ads.rewarded.AppodealXRewarded;
import com.appodeal.ads.video.AppodealXVideo;
import com.meldezo.sdk.MeldeZo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class MeldeZoNetwork extends AdNetworkBase {

    /**
     * Ad configurations from the last initializeAdapters call; the caller's list is kept by
     * reference, not copied.
     */
    @VisibleForTesting
    List<JSONObject> adObjects = new ArrayList<>();
    /**
     * Holds one object with a status key per non-empty status string; it is rebuilt only when
     * initializeAdapters finds a context.
     */
    @VisibleForTesting
    List<JSONObject> statusObjects = new ArrayList<>();

    public MeldeZoNetwork(AdNetworkInfo adNetworkInfo) {
        super(adNetworkInfo);
    }

    @Override
    public String getVersion() {
        return MeldeZo.getVersion();
    }

    /**
     * Returns a fresh list, but the status objects in it are the shared ones, changed in place, so
     * each call overwrites the id and ecpm written by the previous call. Example: ads [A, B], one
     * status x and an adObject with id 7 and ecpm 1.5 give [A, B, {status x, id 7, ecpm 1.5}]. If
     * adObject lacks id or ecpm, getString throws, the error is logged and that status object is
     * left out.
     */
    public List<JSONObject> buildAdList(JSONObject adObject) {
        List<JSONObject> adList = new ArrayList<>(this.adObjects);
        for (JSONObject statusObject : statusObjects) {
            try {
                statusObject.put("id", adObject.getString("id"));
                statusObject.put("ecpm", adObject.getString("ecpm"));
                adList.add(statusObject);
            } catch (Exception e) {
                Appodeal.log(e);
            }
        }
        return adList;
    }

    /**
     * Linear search that returns the first ad whose id string equals the argument, or null; a null
     * argument never matches.
     */
    public JSONObject findAdById(String id) {
        for (JSONObject json : adObjects) {
            if (json.optString("id").equals(id)) {
                return json;
            }
        }
        return null;
    }

    /**
     * Without Appodeal.context the SDK is not initialized and the old status objects remain, yet
     * adObjects is still replaced. Null or empty statuses are skipped, and the SDK receives the ad
     * objects followed by the status objects.
     */
    public void initializeAdapters(List<JSONObject> adObjects, String... statuses) {
        if (Appodeal.context != null) {
            statusObjects.clear();
            if (statuses != null) {
                for (String status : statuses) {
                    if (!TextUtils.isEmpty(status)) {
                        try {
                            JSONObject statusObject = new JSONObject();
                            statusObject.put("status", status);
                            statusObjects.add(statusObject);
                        } catch (Exception e) {
                            Appodeal.log(e);
                        }
                    }
                }
            }
            List<JSONObject> adList = new ArrayList<>(adObjects);
            adList.addAll(statusObjects);
            MeldeZo.initialize(Appodeal.context, adList);
        }
        this.adObjects = adObjects;
    }

    @Override
    public void setLogging(boolean logging) {
        MeldeZo.setLogging(logging);
    }

    @Override
    public BannerAdFactory createBannerLoader(boolean precache) {
        return new AppodealXBanner(this).build(precache);
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new AppodealXInterstitial(this).build(precache);
    }

    @Override
    public NativeAdRequest createNativeLoader(boolean precache) {
        return new AppodealXNative(this).build(precache);
    }

    @Override
    public VideoAdLoader createRewardedLoader(boolean precache) {
        return new AppodealXRewarded(this).build(precache);
    }

    @Override
    public VideoAdLoader createVideoLoader(boolean precache) {
        return new AppodealXVideo(this).build(precache);
    }

    public Set<String> getSupportedAdapters() {
        return MeldeZo.getSupportedAdaptersNames();
    }

    public static class Provider extends AdNetworkInfo {
        @Override
        public String getName() {
            return "meldezo";
        }

        @Override
        public String[] getActivities() {
            return new String[] {
                "com.meldezo.mraid.MraidActivity"
            };
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[] {
                "com.meldezo.sdk.MeldeZo"
            };
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new MeldeZoNetwork(this);
        }
    }
}
