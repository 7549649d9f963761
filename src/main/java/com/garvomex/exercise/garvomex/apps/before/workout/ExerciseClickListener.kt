package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

/**
 * exerciseIndex is the exercises index, one less than position, the row; only exerciseIndex
 * reaches the callback.
 */
internal class ExerciseClickListener(
        val exerciseIndex: Int,
        val adapter: ExerciseAdapter,
        val position: Int
) : View.OnClickListener {

	override fun onClick(v: View?) {
		adapter.itemClickListener.onExerciseClick(exerciseIndex)
	}
}
