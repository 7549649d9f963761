// Stand-in for the Appodeal SDK's NativeAdWrapper: plain placeholder, no ad server. Holds one native
// ad's texts, asset urls and loaded assets.
package com.appodeal.ads;

import android.graphics.Bitmap;
import android.net.Uri;

import org.json.JSONObject;
import org.nexage.sourcekit.vast.model.VASTModel;

/**
 * Holds one native ad. The JSON constructor copies the texts and urls, with null for a missing
 * key, and takes the ecpm, default 0, as the AdObject's price. destroy clears only the two
 * bitmaps. containsVideo is true when either a video or a VAST url is set.
 */
public class NativeAdWrapper implements NativeAd {
    private final int id;
    private final AdObject adObject;
    String title;
    String description;
    String iconUrl;
    String mainImageUrl;
    String mainImagePath;
    String iconPath;
    String videoUrl;
    String vastUrl;
    String clickUrl;
    private Bitmap icon;
    private Bitmap image;
    private Uri videoUri;
    private VASTModel vastModel;
    private boolean precache;

    public NativeAdWrapper(int id, double price) {
        this.id = id;
        this.adObject = new AdObject(price);
    }

    /** One ad as NativeAdLoader gives it (title, description, icon_url, image_url, video_url, click_url). */
    public NativeAdWrapper(int id, JSONObject ad) {
        this(id, ad.optDouble("ecpm", 0));
        title = ad.optString("title", null);
        description = ad.optString("description", null);
        iconUrl = ad.optString("icon_url", null);
        mainImageUrl = ad.optString("image_url", null);
        videoUrl = ad.optString("video_url", null);
        clickUrl = ad.optString("click_url", null);
    }

    public int getId() {
        return id;
    }

    public AdObject getAdObject() {
        return adObject;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVastUrl() {
        return vastUrl;
    }

    public boolean containsVideo() {
        return videoUrl != null || vastUrl != null;
    }

    public boolean isPlayable() {
        return videoUri != null;
    }

    @Override
    public Bitmap getIcon() {
        return icon;
    }

    void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    @Override
    public Bitmap getImage() {
        return image;
    }

    void setImage(Bitmap image) {
        this.image = image;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    void setVideoUri(Uri videoUri) {
        this.videoUri = videoUri;
    }

    void setVastModel(VASTModel vastModel) {
        this.vastModel = vastModel;
    }

    @Override
    public boolean isPrecache() {
        return precache;
    }

    @Override
    public void destroy() {
        icon = null;
        image = null;
    }

    /** The ad's server object, of which events read the price. */
    public static class AdObject {
        private final double price;

        AdObject(double price) {
            this.price = price;
        }

        public double getPrice() {
            return price;
        }
    }
}
