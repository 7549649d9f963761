package com.meldezo.sdk;

/**
 * Answers a banner load: loaded with its view, failed with the reason, clicked or expired.
 */
public interface BannerListener {
    void onBannerLoaded(BannerView view);

    void onBannerFailedToLoad(AdError error);

    void onBannerClicked();

    void onBannerExpired();
}
