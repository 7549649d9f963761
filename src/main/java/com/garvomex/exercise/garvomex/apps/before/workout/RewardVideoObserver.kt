/*
 * Reacts only to a true reward: dismisses the dialog, notifies and clears its listener,
 * unsubscribes, and resets the value to false so a later observer is not handed the stale true.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.arch.lifecycle.Observer

class RewardVideoObserver internal constructor(private val owner: RewardVideoClickListener) : Observer<Boolean> {

	override fun onChanged(rewarded: Boolean?) {
		if (rewarded != null) {
			if (rewarded) {
				owner.dialog.dismiss()
				owner.dialog.rewardListener?.onVideoWatched()
				owner.dialog.rewardListener = null
				App.adManager.rewardedLiveData.removeObserver(this)
				App.adManager.rewardedLiveData.value = false
			}
		}
	}
}
