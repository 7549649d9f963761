/*
 * Wraps the Appodeal SDK. The constructor starts it for interstitial, banner, rewarded video, MREC
 * and native ads with the given consent flag, then registers listeners that update the LiveData
 * fields. The activity is held weakly and can be swapped with setActivity. Every show call does
 * nothing once that activity has been collected.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.ad

import android.arch.lifecycle.MutableLiveData
import android.support.v7.app.AppCompatActivity
import com.appodeal.ads.Appodeal
import com.garvomex.exercise.garvomex.apps.before.workout.R
import java.lang.ref.WeakReference

class AdManager(activityInit: AppCompatActivity, consent: Boolean) {
    /**
     * The weak reference keeps a destroyed activity from being held here; call setActivity when a
     * new activity takes over.
     */
    private var activityRef: WeakReference<AppCompatActivity> = WeakReference(activityInit)
    private val appKey: String = activityInit.getString(R.string.appodeal_key)

    val interstitialLiveData = MutableLiveData<Boolean>()
    /**
     * Set to false when a rewarded video is shown and to true when it finishes.
     */
    val rewardedLiveData = MutableLiveData<Boolean>()

    init {
        // Ad types mask passed to the SDK
        Appodeal.initialize(activityInit, appKey, Appodeal.INTERSTITIAL or Appodeal.BANNER or
                Appodeal.REWARDED_VIDEO or Appodeal.MREC or Appodeal.NATIVE, consent)
        Appodeal.setInterstitialCallbacks(InterstitialListener(this))
        Appodeal.setRewardedVideoCallbacks(RewardedVideoListener(this))
    }

    fun setActivity(value: AppCompatActivity) {
        activityRef = WeakReference(value)
    }

    fun showBanner(viewId:Int) {
        activityRef.get()?.apply {
            Appodeal.setBannerViewId(viewId)
            Appodeal.show(this, Appodeal.BANNER_VIEW)
        }
    }

    fun showMrec(viewId:Int) {
        activityRef.get()?.apply {
            Appodeal.setMrecViewId(viewId)
            Appodeal.show(this, Appodeal.MREC)
        }
    }

    /**
     * Shows nothing if no interstitial has loaded yet; nothing is queued for later.
     */
    fun showInterstitial() {
        activityRef.get()?.apply {
            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                Appodeal.show(this, Appodeal.INTERSTITIAL)
            }
        }
    }

    /**
     * The start-of-app interstitial: shown when one is loaded, like showInterstitial.
     */
    fun showAdComplete() {
        showInterstitial()
    }

    /**
     * Like showInterstitial, this returns without effect unless a rewarded video has loaded.
     */
    fun showRewardedVideo() {
        activityRef.get()?.apply {
            if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                Appodeal.show(this, Appodeal.REWARDED_VIDEO)
            }
        }
    }
}
