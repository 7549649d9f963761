package com.garvomex.exercise.garvomex.apps.before.workout.ad

import com.appodeal.ads.InterstitialCallbacks

/**
 * interstitialLiveData turns true once an interstitial is loaded. Other events leave it unchanged.
 */
class InterstitialListener(private val manager: AdManager) : InterstitialCallbacks {
    override fun onInterstitialLoaded(isPrecache: Boolean) {
        manager.interstitialLiveData.value = true
    }

    override fun onInterstitialFailedToLoad() {}

    override fun onInterstitialShown() {}

    override fun onInterstitialClicked() {}

    override fun onInterstitialClosed() {}

    override fun onInterstitialExpired() {}
}
