package com.garvomex.exercise.garvomex.apps.before.workout

import android.arch.lifecycle.Observer
import com.garvomex.exercise.garvomex.apps.before.workout.ad.AdLoader2

/**
 * On UPDATE, the adapter gets a copy of the repository's current promos. Other states are ignored.
 */
class StateObserver(private val adapter: CategoriesAdapter): Observer<AdLoader2.State> {
    override fun onChanged(state: AdLoader2.State?) {
        when(state) {
            AdLoader2.State.UPDATE -> adapter.promos =
                    ArrayList(App.adRepository.promos)
            else -> {}
        }
    }
}
