/*
 * Subscribes a RewardObserver to the reward flag, scoped to the dialog's lifecycle, before
 * starting the rewarded video.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

internal class WatchVideoClickListener(val dialog:BonusCategoryDialogFragment):View.OnClickListener {
    override fun onClick(v: View?) {
        App.adManager
        .rewardedLiveData
        .observe(dialog, RewardObserver(this))
        App.adManager.showRewardedVideo()
    }

}
