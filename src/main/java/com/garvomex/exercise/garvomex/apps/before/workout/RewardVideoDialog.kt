/*
 * Builds an alert dialog from the bonus exercise layout whose close button dismisses it and whose
 * watch button starts the rewarded video flow. A caller sets rewardListener, which
 * RewardVideoObserver calls once the reward comes back and then clears.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.ImageView

class RewardVideoDialog : DialogFragment() {

	var rewardListener: OnRewardVideoWatched? = null

	interface OnRewardVideoWatched {
		fun onVideoWatched()
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val builder = AlertDialog.Builder(this.context!!)
		val view = this.activity!!.layoutInflater.inflate(R.layout.bonus_exercise_dialog, null)
		view.findViewById<ImageView>(R.id.closeDialog).setOnClickListener(DismissDialogListener(this, view))
		view.findViewById<View>(R.id.watchVideoButton).setOnClickListener(RewardVideoClickListener(this, view))
		builder.setView(view)
		return builder.create()
	}
}
