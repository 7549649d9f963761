/*
 * Dismisses the reward video dialog it was built with on each click.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

internal class DismissDialogListener(dialog: RewardVideoDialog, view: View) : View.OnClickListener {

	val dialog = dialog
	val view = view

	override fun onClick(v: View?) {
		dialog.dismiss()
	}
}
