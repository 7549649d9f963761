/*
 * Tracks one day's progress, holding per-exercise done counters and turning them into a completion
 * percentage.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.model

import com.garvomex.exercise.garvomex.apps.before.workout.model.exercise.Exercise

class ExerciseProgress () {
    var id: Int = 0
    var number: Int = 0
    /**
     * Must be assigned before computePercent runs, or access throws.
     */
    lateinit var doneExercises: IntArray
    var categoryId: Int = 0

    constructor (id: Int, number: Int, doneExercises: IntArray, categoryId: Int) : this () {
        this.id = id
        this.number = number
        this.doneExercises = doneExercises
        this.categoryId = categoryId
    }

    /**
     * Counts only exercises whose kind is 0; returns 0 when the array is null, the sizes differ or
     * none qualify. Example: 3 qualifying with 2 done gives 66.67, rounded to 67.
     */
    fun computePercent (exercises: Array<out Exercise>?): Int {
        var count = 0
        var completed = 0
        if (exercises != null && exercises.size == doneExercises.size) {
            for (i in doneExercises.indices) {
                if (exercises[i].kind == 0) {
                    count++
                    if (doneExercises[i] > 0) {
                        completed++
                    }
                }
            }
        }
        return if (count > 0) {
            val value = (completed.toDouble () / count * 100)
            Math.round (value).toInt ()
        } else {
            0
        }
    }
}
