/*
 * When the ad loader reports UPDATE, hands the adapter a fresh copy of the repository's promos;
 * other states are ignored.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.arch.lifecycle.Observer
import com.garvomex.exercise.garvomex.apps.before.workout.ad.AdLoader

internal class AdStateObserver(val exerciseAdapter: ExerciseAdapter) : Observer<AdLoader.State> {

	override fun onChanged(state: AdLoader.State?) {
		if (state == AdLoader.State.UPDATE) {
			exerciseAdapter.setAds(ArrayList(App.adRepository.promos))
		}
	}
}
