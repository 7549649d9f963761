// Stand-in for the Appodeal SDK's AdLoader2 (a video or rewarded loader): plain placeholder, no ad
// server. The one-letter members are the names SkippableVideoManager calls.
package com.appodeal.ads;

import android.app.Activity;

import org.json.JSONObject;

public class AdLoader2 extends AdContainer {
    private JSONObject params;
    private String videoUrl;

    public AdLoader2(AdNetworkBase network) {
        super(network);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /** Sets the eCPM of the waterfall entry. */
    void a(double ecpm) {
        setPrice(ecpm);
    }

    /** Takes the waterfall entry. */
    void d(JSONObject params) {
        this.params = params;
    }

    void a(JSONObject params) {
        this.params = params;
    }

    void a(long expiryTime) {
        setExpiryTime(expiryTime);
    }

    void c(String id) {
        setId(id);
    }

    void a(boolean precache) {
    }

    /** Whether the loader can run here (API 23 and up). */
    boolean n() {
        return true;
    }

    /** Whether the loader needs the capability AppUtils.c checks. */
    boolean o() {
        return false;
    }

    /** Loads the ad for request index and request count. */
    void a(Activity activity, int index, int requestCount) {
    }

    /** Shows the ad for request index. */
    void a(Activity activity, int index) {
    }

    /** The load timeout in ms. */
    long a(JSONObject params, boolean precache) {
        return params != null ? params.optLong("timeout", 30) * 1000 : 30000;
    }

    /** The network name reported with a show. */
    String b() {
        return getNetworkName();
    }
}
