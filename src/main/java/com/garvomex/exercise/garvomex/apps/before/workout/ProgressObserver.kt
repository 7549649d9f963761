/*
 * Pushes each new progress value, null included, to both the exercise adapter and the second
 * fragment; the adapter's setter redraws every row.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.arch.lifecycle.Observer
import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseProgress

internal class ProgressObserver(val exerciseAdapter: ExerciseAdapter, val secondFragment: SecondFragment) : Observer<ExerciseProgress> {

	override fun onChanged(progress: ExerciseProgress?) {
		exerciseAdapter.progress = progress
		secondFragment.progress = progress
	}
}
