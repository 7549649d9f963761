/*
 * Wraps the caller's NativeListener: a loaded native ad receives the response's EventTracker,
 * winner id and display manager name before the caller is notified, while failure and expiry pass
 * straight through.
 */
package com.meldezo.sdk;

class InternalNativeListener implements NativeListener {
    private final EventTracker eventTracker;
    private final NativeListener nativeListener;

    InternalNativeListener(NativeListener nativeListener, EventTracker eventTracker) {
        this.nativeListener = nativeListener;
        this.eventTracker = eventTracker;
    }

    @Override
    public void onNativeFailedToLoad(AdError error) {
        nativeListener.onNativeFailedToLoad(error);

    }

    @Override
    public void onNativeLoaded(NativeAd nativeAd) {
        nativeAd.setEventTracker(eventTracker);
        nativeAd.setAdId(eventTracker.getWinnerIdFromResponse());
        nativeAd.setNetworkName(eventTracker.getDisplayManagerNameFromResponse());
        nativeListener.onNativeLoaded(nativeAd);
    }

    @Override
    public void onNativeExpired() {
        nativeListener.onNativeExpired();
    }
}
