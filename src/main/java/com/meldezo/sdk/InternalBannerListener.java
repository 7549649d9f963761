/*
 * Wraps the caller's BannerListener for one response: a click also fires the click tracking URL,
 * and a loaded view is given the response's winner id and display manager name before the caller
 * sees it.
 */
package com.meldezo.sdk;

class InternalBannerListener implements BannerListener {
    private final BannerListener bannerListener;
    private final EventTracker eventTracker;

    InternalBannerListener(BannerListener bannerListener, EventTracker eventTracker) {
        this.bannerListener = bannerListener;
        this.eventTracker = eventTracker;
    }

    @Override
    public void onBannerClicked() {
        bannerListener.onBannerClicked();
        eventTracker.onClick();
    }

    @Override
    public void onBannerExpired() {
        bannerListener.onBannerExpired();
    }

    @Override
    public void onBannerFailedToLoad(AdError error) {
        bannerListener.onBannerFailedToLoad(error);
    }

    @Override
    public void onBannerLoaded(BannerView view) {
        view.setAdId(eventTracker.getWinnerIdFromResponse());
        view.setNetworkName(eventTracker.getDisplayManagerNameFromResponse());
        bannerListener.onBannerLoaded(view);
    }
}
