/*
 * Maps Appodeal rewarded-video events onto the manager's rewardedLiveData: false when a video is
 * shown, true when it finishes. All other events are ignored. These setValue calls must run on the
 * main thread.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.ad

import com.appodeal.ads.RewardedVideoCallbacks

class RewardedVideoListener(private val manager: AdManager) : RewardedVideoCallbacks {
    override fun onRewardedVideoClosed(finished: Boolean) {}

    override fun onRewardedVideoFinished(amount: Double, name: String?) {
        manager.rewardedLiveData.value = true
    }

    override fun onRewardedVideoExpired() {}

    override fun onRewardedVideoFailedToLoad() {}

    override fun onRewardedVideoLoaded(isPrecache: Boolean) {}

    override fun onRewardedVideoShown() {
        manager.rewardedLiveData.value = false
    }
}
