/*
 * Serves workout routines from the database as LiveData and reads or bumps per-day exercise
 * counts. Each lookup finds the first routine whose session type matches, then a day by number, so
 * every result is null until categories holds a value. incrementCount changes the cached day in
 * place, then saves it on an IO coroutine.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel

import com.garvomex.exercise.garvomex.apps.before.workout.App
import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseProgress
import com.garvomex.exercise.garvomex.apps.before.workout.model.Routine
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExerciseViewModel : ViewModel() {
    val categories: LiveData<List<Routine>> = App.database.getSummaryDao().getSummaries()


    fun getCounts(categoryType: WorkoutSession.Type, numberDay: Int): IntArray? {
        return categories.value?.find { it.session?.type == categoryType }?.findDay(numberDay)?.doneExercises
    }

    fun incrementCount(categoryType: WorkoutSession.Type, numberDay: Int, countIndex: Int) {
        val day = categories.value
            ?.find { it.session?.type == categoryType }
            ?.findDay(numberDay)

        day?.apply {
            // An index outside doneExercises throws here, before anything is saved.
            doneExercises[countIndex]++
            // Persist the updated count asynchronously
            CoroutineScope(Dispatchers.IO).launch {
                App.database.getDayDao().update(day)
            }
        }


    }

    fun getDay(category: WorkoutSession.Type, numberDay: Int): LiveData<ExerciseProgress>? {
        val day = categories.value?.find { it.session?.type == category }?.days?.find { it.number == numberDay }
        return day?.let {
            // Watches the stored row by id rather than the cached day object.
            App.database.getDayDao().observeDay(day.id)
        }
    }



}
