/*
 * Wraps the caller's FullScreenAdListener so lifecycle events also reach the response's
 * EventTracker. Shown fires the impression URL, clicked the click URL and completed the finish
 * URL, each after the caller is notified. Failures, close and expiry pass straight through.
 */
package com.meldezo.sdk;

class InternalFullScreenAdListener implements FullScreenAdListener {
    private final EventTracker eventTracker;
    private final FullScreenAdListener fullScreenAdListener;

    InternalFullScreenAdListener(FullScreenAdListener fullScreenAdListener, EventTracker eventTracker) {
        this.fullScreenAdListener = fullScreenAdListener;
        this.eventTracker = eventTracker;
    }

    @Override
    public void onFullScreenAdFailedToLoad(AdError error) {
        fullScreenAdListener.onFullScreenAdFailedToLoad(error);
    }

    @Override
    public void onFullScreenAdLoaded(FullScreenAd ad) {
        // Set before forwarding so the caller's onFullScreenAdLoaded can already read getAdId and
        // getNetworkName.
        ad.setAdId(eventTracker.getWinnerIdFromResponse());
        ad.setNetworkName(eventTracker.getDisplayManagerNameFromResponse());
        fullScreenAdListener.onFullScreenAdLoaded(ad);
    }

    @Override
    public void onFullScreenAdFailedToShow(AdError error) {
        fullScreenAdListener.onFullScreenAdFailedToShow(error);
    }

    @Override
    public void onFullScreenAdShown() {
        fullScreenAdListener.onFullScreenAdShown();
        eventTracker.onImpression();
    }

    @Override
    public void onFullScreenAdClicked() {
        fullScreenAdListener.onFullScreenAdClicked();
        eventTracker.onClick();
    }

    @Override
    public void onFullScreenAdCompleted() {
        fullScreenAdListener.onFullScreenAdCompleted();
        eventTracker.onFinish();
    }

    @Override
    public void onFullScreenAdClosed(boolean finished) {
        fullScreenAdListener.onFullScreenAdClosed(finished);
    }

    @Override
    public void onFullScreenAdExpired() {
        fullScreenAdListener.onFullScreenAdExpired();
    }
}
