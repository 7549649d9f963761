/*
 * Watches the ad loader's state and, on each UPDATE, gives the categories adapter a fresh copy of
 * the repository's promos; other states and null are ignored.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.arch.lifecycle.Observer
import com.garvomex.exercise.garvomex.apps.before.workout.ad.AdLoader

class StateObserver(private val adapter: CategoriesAdapter): Observer<AdLoader.State> {
    override fun onChanged(state: AdLoader.State?) {
        when(state) {
            AdLoader.State.UPDATE -> adapter.promos =
                    ArrayList(App.adRepository.promos)
            else -> {}
        }
    }
}
