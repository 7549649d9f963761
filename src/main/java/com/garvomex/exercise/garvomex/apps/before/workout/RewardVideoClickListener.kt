/*
 * Subscribes a reward observer tied to the dialog's lifecycle, then asks the ad manager to play
 * the rewarded video.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

internal class RewardVideoClickListener(
		val dialog: RewardVideoDialog,
		val view: View
) : View.OnClickListener {

	override fun onClick(v: View?) {
		App.adManager.rewardedLiveData.observe(dialog, RewardVideoObserver(this))
		App.adManager.showRewardedVideo()
	}
}
