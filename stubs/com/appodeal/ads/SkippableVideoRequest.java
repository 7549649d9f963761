// Stand-in for the Appodeal SDK's SkippableVideoRequest: plain placeholder, no ad server.
package com.appodeal.ads;

import com.appodeal.ads.placement.Placement;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SkippableVideoRequest extends AdRequestBase {
    /** The entry marked as a duplicate of the previous request's ad. */
    JSONObject duplicateEntry;
    /** The current waterfall entry. */
    JSONObject currentEntry;
    /** The loaded ad this request holds. */
    VideoAdLoader loadedAd;
    /** The id of loadedAd's entry. */
    String loadedId;
    /** The id of currentEntry. */
    String currentId;
    String mainId;
    /** Offer entries and VAST loaders are not loaded, and a held ad is not reused. */
    boolean excludeOffers;
    boolean skippable;
    boolean temporaryStorage;
    long requestTime;
    Object settings;
    /** The position of currentEntry in its list, and whether that list is the precache one. */
    int position;
    boolean precachePhase;
    private int requestCount;
    private final Map<String, VideoAdLoader> loaded = new HashMap<>();
    private final String debugType;

    SkippableVideoRequest(String debugType) {
        this.debugType = debugType;
    }

    /** Takes entry position of the precache or the regular waterfall into currentEntry. */
    void selectEntry(int position, boolean precache, boolean skipDuplicateCheck) {
        precachePhase = precache && !precacheAds.isEmpty();
        currentEntry = (precachePhase ? precacheAds : ads).get(position);
        this.position = position;
        requestCount++;
    }

    int getRequestCount() {
        return requestCount;
    }

    /** Whether the loader may serve the placement for the ad type. */
    boolean canServe(VideoAdLoader loader, Placement placement, int adType) {
        return true;
    }

    /** Takes the waterfall lists of the session. */
    void setSession(CacheSession session) {
        ads = session.ads;
        precacheAds = session.precache;
    }

    Map<String, VideoAdLoader> getLoadedAds() {
        return loaded;
    }

    @Override
    boolean isOwner(AdContainer ad) {
        return ad != null && ad == loadedAd;
    }

    @Override
    boolean isDebug() {
        return debugType.startsWith("debug");
    }

    @Override
    AdContainer getAd() {
        return loadedAd;
    }

    @Override
    void release() {
        loadedAd = null;
        loaded.clear();
    }
}
