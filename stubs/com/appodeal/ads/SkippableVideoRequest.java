// Stand-in for the Appodeal SDK's SkippableVideoRequest: plain placeholder, no ad server. The
// one-letter members are the names SkippableVideoManager calls.
package com.appodeal.ads;

import com.appodeal.ads.placement.Placement;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SkippableVideoRequest extends AdRequestBase {
    /** The entry marked as a duplicate of the previous request's ad. */
    JSONObject G;
    /** The current waterfall entry. */
    JSONObject m_2;
    /** The loaded ad this request holds. */
    AdLoader2 H;
    String o;
    String B;
    String n;
    boolean v;
    boolean x;
    boolean D;
    long l;
    Object z;
    /** The position of m_2 in its list, and whether that list is the precache one. */
    int position;
    boolean precachePhase;
    private int requestCount;
    private final Map<String, AdLoader2> loaded = new HashMap<>();
    private final String debugType;

    SkippableVideoRequest(String debugType) {
        this.debugType = debugType;
    }

    /** Takes entry i of the precache or the regular waterfall into m_2. */
    void a(int i, boolean precache, boolean skipDuplicateCheck) {
        precachePhase = precache && !precacheAds.isEmpty();
        m_2 = (precachePhase ? precacheAds : ads).get(i);
        position = i;
        requestCount++;
    }

    int j() {
        return requestCount;
    }

    /** Whether the loader may serve the placement for the ad type. */
    boolean a(AdLoader2 loader, Placement placement, int adType) {
        return true;
    }

    /** Takes the waterfall lists of the session. */
    void a(CacheSession session) {
        ads = session.ads;
        precacheAds = session.precache;
    }

    Map<String, AdLoader2> q() {
        return loaded;
    }

    @Override
    boolean isOwner(AdContainer ad) {
        return ad != null && ad == H;
    }

    @Override
    boolean isDebug() {
        return debugType.startsWith("debug");
    }

    @Override
    AdContainer getAd() {
        return H;
    }

    @Override
    void release() {
        H = null;
        loaded.clear();
    }
}
