package com.garvomex.exercise.garvomex.apps.before.workout

import android.arch.lifecycle.Observer
import com.garvomex.exercise.garvomex.apps.before.workout.model.Routine

internal class StatsObserver(private val fragment: StatsMenuFragment): Observer<List<Routine>> {
    /**
     * The list can be null, and it is passed to loadStatsFor unchanged.
     */
    override fun onChanged(howStat: List<Routine>?) {
        StatsMenuFragment.loadStatsFor(fragment, howStat)
    }
}
