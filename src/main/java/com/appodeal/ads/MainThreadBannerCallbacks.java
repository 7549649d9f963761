/*
 * Sits between the SDK and a client BannerCallbacks object for five banner events. Each event is
 * first logged at verbose level, and then forwarded with its original arguments through
 * ReflectionUtils.runOnMainThread. With the no-argument constructor there is no delegate, so
 * events are only logged.
 */
package com.appodeal.ads;

import com.appodeal.ads.utils.Log;

class MainThreadBannerCallbacks implements BannerCallbacks {
    /**
     * This field is not final, but in this class only the second constructor assigns it.
     */
    private BannerCallbacks callbacks;

    /**
     * Leaves callbacks null, so each method below logs and then stops.
     */
    MainThreadBannerCallbacks() {
    }

    MainThreadBannerCallbacks(BannerCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onBannerLoaded(final int height, final boolean isPrecache) {
        // %s formats both values. For example, height 50 and isPrecache false log "onBannerLoaded
        // height: 50dp, isPrecache: false".
        Appodeal.log(String.format("onBannerLoaded height: %sdp, isPrecache: %s", height, isPrecache),
                Log.LogLevel.verbose);
        // Skips scheduling a Runnable when there is no delegate to call.
        if (callbacks != null) {
            ReflectionUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The field is read again when the Runnable runs, not when it was created. The
                    // other four events follow the same pattern.
                    if (callbacks != null) {
                        callbacks.onBannerLoaded(height, isPrecache);
                    }
                }
            });
        }
    }

    @Override
    public void onBannerFailedToLoad() {
        // Logged even when no delegate is set, as with every event here.
        Appodeal.log("onBannerFailedToLoad", Log.LogLevel.verbose);
        if (callbacks != null) {
            ReflectionUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callbacks != null) {
                        callbacks.onBannerFailedToLoad();
                    }
                }
            });
        }
    }

    @Override
    public void onBannerShown() {
        Appodeal.log("onBannerShown", Log.LogLevel.verbose);
        if (callbacks != null) {
            ReflectionUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callbacks != null) {
                        callbacks.onBannerShown();
                    }
                }
            });
        }
    }

    @Override
    public void onBannerClicked() {
        Appodeal.log("onBannerClicked", Log.LogLevel.verbose);
        if (callbacks != null) {
            ReflectionUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callbacks != null) {
                        callbacks.onBannerClicked();
                    }
                }
            });
        }
    }

    @Override
    public void onBannerExpired() {
        // This method has no arguments to pass on, so the Runnable captures only the enclosing
        // instance.
        Appodeal.log("onBannerExpired", Log.LogLevel.verbose);
        if (callbacks != null) {
            ReflectionUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callbacks != null) {
                        callbacks.onBannerExpired();
                    }
                }
            });
        }
    }
}
