package com.garvomex.exercise.garvomex.apps.before.workout

import android.arch.lifecycle.Observer
import com.garvomex.exercise.garvomex.apps.before.workout.model.Routine

/**
 * Hands the fragment's category days to the fragment and its adapter, and fills the header.
 */
internal class DaysObserver(private val fragment: DayFragment, private val adapter: DayAdapter) : Observer<List<Routine>> {
    override fun onChanged(routines: List<Routine>?) {
        val days = routines?.find { it.session?.type == fragment.category }?.days ?: return
        fragment.days = days
        adapter.days = days
        fragment.bindProgress(days)
    }
}
