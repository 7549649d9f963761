package com.meldezo.sdk;

/**
 * InternalFullScreenAdListener forwards each call here unchanged and adds tracking for the shown,
 * clicked and completed events.
 */
public interface FullScreenAdListener {

    /**
     * Called when an ad hit a failure during the loading process.
     *
     * @param error
     */
    void onFullScreenAdFailedToLoad(AdError error);

    /**
     * Called when an ad is loaded.
     *
     * @param ad
     */
    void onFullScreenAdLoaded(FullScreenAd ad);

    /**
     * Called when an ad hit a failure during the showing process.
     *
     * @param error
     */
    void onFullScreenAdFailedToShow(AdError error);

    /**
     * Called when an ad is shown.
     */
    void onFullScreenAdShown();

    /**
     * Called when an ad click occurred.
     */
    void onFullScreenAdClicked();

    /**
     * Called when an video ad playback finished.
     */
    void onFullScreenAdCompleted();

    /**
     * Called when an ad is closed.
     *
     * @param finished
     */
    void onFullScreenAdClosed(boolean finished);

    /**
     * Called when expiring after loading.
     */
    void onFullScreenAdExpired();

}
