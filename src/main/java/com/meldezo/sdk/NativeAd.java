package com.meldezo.sdk;

/**
 * Base of MeldeZo's native ads: the loader attaches the auction's event tracker, winner id and
 * network name before the listener hears of the ad.
 */
public abstract class NativeAd {
    private EventTracker eventTracker;
    private String adId;
    private String networkName;

    void setEventTracker(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    void setAdId(String adId) {
        this.adId = adId;
    }

    void setNetworkName(String networkName) {
        this.networkName = networkName;
    }
}
