/*
 * Sends a bonus row click to the adapter's item callback, passing only the exercise index.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

internal class BonusClickListener(
		val exerciseIndex: Int,
		val adapter: ExerciseAdapter,
		val position: Int
) : View.OnClickListener {

	override fun onClick(v: View?) {
		adapter.itemClickListener.onExerciseClick(exerciseIndex)
	}
}
