package com.garvomex.exercise.garvomex.apps.before.workout

import android.arch.lifecycle.Observer
import com.garvomex.exercise.garvomex.apps.before.workout.ad.AdLoader2

internal class AdStateObserver(val exerciseAdapter: ExerciseAdapter) : Observer<AdLoader2.State> {

	override fun onChanged(state: AdLoader2.State?) {
		// Only UPDATE refreshes the ads; other states leave the current ones shown.
		if (state == AdLoader2.State.UPDATE) {
			// The adapter gets its own copy, not the repository's list.
			exerciseAdapter.setAds(ArrayList(App.adRepository.promos))
		}
	}
}
