/*
 * On a true reward flag, dismisses the bonus dialog and passes its category to the listener. It
 * then stops observing and resets the flag.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.arch.lifecycle.Observer

internal class RewardObserver(val watchListener: WatchVideoClickListener):Observer<Boolean> {
    override fun onChanged(rewarded: Boolean?) {
        if(rewarded!=null){
            if(rewarded){
                watchListener.dialog.dismiss()
                watchListener.dialog.listenerRef?.let {
                    it.get()?.onRewardFinished(watchListener.dialog.nameCategory)
                }
                App.adManager
                        .rewardedLiveData
                        .removeObserver(this)
                // Reset so a later observer is not handed this true value as soon as it
                // subscribes.
                App.adManager
                        .rewardedLiveData
                        .value = false
            }
        }

    }

}
