/*
 * Architecture-components Observer that passes each emitted routine list to the stats fragment's
 * loadStats, holding a strong reference to that fragment.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.arch.lifecycle.Observer
import com.garvomex.exercise.garvomex.apps.before.workout.model.Routine

internal class StatsObserver(private val fragment: StatsMenuFragment): Observer<List<Routine>> {
    /**
     * A null list loads nothing.
     */
    override fun onChanged(routines: List<Routine>?) {
        fragment.loadStats(routines ?: return)
    }
}
