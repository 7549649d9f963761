package com.meldezo.sdk;

/**
 * Base of MeldeZo's native ads: the loader attaches the auction's event tracker, winner id and
 * network name before the listener hears of the ad, and the adapter fills in the texts and asset
 * urls. Impressions and clicks are tracked through the event tracker; opening the url is left to
 * the app.
 */
public abstract class NativeAd {
    private EventTracker eventTracker;
    private String adId;
    private String networkName;
    private String title, description, cta, image, icon, url, videoTag;
    private double rating;

    void setEventTracker(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    void setAdId(String adId) {
        this.adId = adId;
    }

    void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    protected void setTitle(String title) {
        this.title = title;
    }

    protected void setDescription(String description) {
        this.description = description;
    }

    protected void setCta(String cta) {
        this.cta = cta;
    }

    protected void setRating(double rating) {
        this.rating = rating;
    }

    protected void setImage(String image) {
        this.image = image;
    }

    protected void setIcon(String icon) {
        this.icon = icon;
    }

    protected void setUrl(String url) {
        this.url = url;
    }

    protected void setVideoTag(String videoTag) {
        this.videoTag = videoTag;
    }

    public String getAdId() {
        return adId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public double getRating() {
        return rating;
    }

    public String getImage() {
        return image;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Call once the ad is on screen. Untracked while no tracker is attached.
     */
    public void onImpression() {
        if (eventTracker != null) {
            eventTracker.onImpression();
        }
    }

    /**
     * Call when the user taps the ad.
     */
    public void onAdClick() {
        if (eventTracker != null) {
            eventTracker.onClick();
        }
    }
}
