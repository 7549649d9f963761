package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

/**
 * position is the exercises index, one less than index, the row; only position reaches the
 * callback.
 */
internal class ExerciseClickListener(
        val position: Int,
        val adapter: ExerciseAdapter,
        val index: Int
) : View.OnClickListener {

	override fun onClick(v: View?) {
		adapter.itemClickListener.onExerciseClick(position)
	}
}
