package com.garvomex.exercise.garvomex.apps.before.workout.model

class Routine {
    var session: WorkoutSession? = null
    var days: List<ExerciseProgress>? = null

    /**
     * Gives the first day with this number, or null when the list is unset or nothing matches.
     */
    fun findDay (number: Int): ExerciseProgress? {
        return days
            ?.firstOrNull { it.number == number }
    }
}
