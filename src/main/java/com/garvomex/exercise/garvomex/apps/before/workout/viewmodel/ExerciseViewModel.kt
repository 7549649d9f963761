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
    /**
     * Value stays null until Room delivers the first query result, so every lookup below returns
     * null or does nothing before then.
     */
    val categories: LiveData<List<Routine>> = App.database.getSummaryDao().getSummaries()


    fun getCounts(categoryType: WorkoutSession.Type, numberDay: Int): IntArray? {
        return categories.value?.find { it.session?.type == categoryType }?.findExercise(numberDay)?.doneExercises
    }

    fun incrementCount(categoryType: WorkoutSession.Type, numberDay: Int, countIndex: Int) {
        val exercise = categories.value
            ?.find { it.session?.type == categoryType }
            ?.findExercise(numberDay)

        exercise?.apply {
            // countIndex must lie within doneExercises, otherwise this throws before anything is
            // saved.
            doneExercises[countIndex]++
            // Persist the updated count asynchronously
            CoroutineScope(Dispatchers.IO).launch {
                App.database.getDayDao().update(exercise)
            }
        }


    }

    fun getExercise(category: WorkoutSession.Type, numberDay: Int): LiveData<ExerciseProgress>? {
        val exercise = categories.value?.find { it.session?.type == category }?.exercises?.find { it.number == numberDay }
        return exercise?.let {
            App.database.getDayDao().observeDay(exercise.id)
        }
    }



}
