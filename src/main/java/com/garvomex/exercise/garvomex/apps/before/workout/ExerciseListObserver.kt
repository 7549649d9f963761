/*
 * Detaches itself from the routine LiveData on its first onChanged call, so the observation
 * started in MainActivity.onCreate covers one delivery only.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import com.garvomex.exercise.garvomex.apps.before.workout.model.Routine

class ExerciseListObserver internal constructor(private val liveData: LiveData<List<Routine>>) : Observer<List<Routine>> {

    override fun onChanged(routines: List<Routine>?) {
        this.liveData.removeObserver(this)
    }
}
