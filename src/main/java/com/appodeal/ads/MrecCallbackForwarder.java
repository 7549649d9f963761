/*
 * Forwards MRec lifecycle events to an optional external MrecCallbacks listener. Each of the five
 * events is first logged at verbose level. Then, if a listener is set, the matching call is posted
 * through ReflectionUtils.runOnMainThread. The listener field is checked for null twice, once
 * before posting and again inside the posted Runnable, so no task is posted when there is no
 * listener.
 */
package com.appodeal.ads;

import com.appodeal.ads.utils.Log;

class MrecCallbackForwarder implements MrecCallbacks {

    /**
     * Stays null when the no-argument constructor is used, and then events are only logged.
     */
    private MrecCallbacks callback;

    MrecCallbackForwarder() {
    }

    MrecCallbackForwarder(MrecCallbacks externalCallbacks) {
        this.callback = externalCallbacks;
    }

    @Override
    public void onMrecClicked() {
        Appodeal.log("onMrecClicked", Log.LogLevel.verbose);
        if (callback != null) {
            ReflectionUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the Runnable reads the field when it runs on the main
                    // thread, not when it was posted.
                    if (callback != null) {
                        callback.onMrecClicked();
                    }
                }
            });
        }
    }

    @Override
    public void onMrecExpired() {
        Appodeal.log("onMrecExpired", Log.LogLevel.verbose);
        if (callback != null) {
            ReflectionUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onMrecExpired();
                    }
                }
            });
        }
    }

    @Override
    public void onMrecFailedToLoad() {
        Appodeal.log("onMrecFailedToLoad", Log.LogLevel.verbose);
        if (callback != null) {
            ReflectionUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onMrecFailedToLoad();
                    }
                }
            });
        }
    }

    @Override
    public void onMrecLoaded(final boolean isPrecache) {
        // Puts the flag into the log text, e.g. a precache load logs "onMrecLoaded isPrecache:
        // true".
        Appodeal.log(String.format("onMrecLoaded isPrecache: %s", isPrecache), Log.LogLevel.verbose);
        if (callback != null) {
            ReflectionUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onMrecLoaded(isPrecache);
                    }
                }
            });
        }
    }

    @Override
    public void onMrecShown() {
        Appodeal.log("onMrecShown", Log.LogLevel.verbose);
        if (callback != null) {
            ReflectionUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onMrecShown();
                    }
                }
            });
        }
    }
}
