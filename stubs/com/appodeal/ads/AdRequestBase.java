// Stand-in for the Appodeal SDK's AdRequestBase: plain placeholder, no ad server. The state of one
// request: its waterfall, the networks asked and the result flags.
package com.appodeal.ads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class AdRequestBase {
    String placement;
    JSONObject typeJson;
    JSONObject params = new JSONObject();
    List<JSONObject> ads = new ArrayList<>();
    List<JSONObject> precacheAds = new ArrayList<>();
    ArrayList<String> requests = new ArrayList<>();
    ArrayList<String> precacheRequests = new ArrayList<>();
    boolean reported;
    boolean success;
    boolean precacheSuccess;
    boolean pending;
    boolean shown;
    boolean clicked;
    boolean finished;
    boolean offer;
    boolean listenerNotified;
    int loadPriority = -1;
    String offerId;
    String requestId;
    double ecpm;
    private String id;

    abstract boolean isOwner(AdContainer ad);

    abstract boolean isDebug();

    abstract AdContainer getAd();

    abstract void release();

    void setId(String id) {
        this.id = id;
    }

    void reset() {
        reported = success = precacheSuccess = pending = shown = clicked = finished = offer = listenerNotified = false;
        loadPriority = -1;
        requests.clear();
        precacheRequests.clear();
    }

    boolean isPending() {
        return pending;
    }

    /** Whether an ad is held for the placement name. */
    boolean hasAdFor(String placementName) {
        return false;
    }

    /** The ad held for the placement name. */
    Object getAdFor(String placementName) {
        return getAd();
    }

    /** Marks the placement name as being shown. */
    void markShowing(String placementName) {
    }
}
