package com.garvomex.exercise.garvomex.apps.before.workout.model

class Routine {
    var session: WorkoutSession? = null
    var exercises: List<ExerciseProgress>? = null

    /**
     * Gives the first exercise with this number, or null when the list is unset or nothing matches.
     */
    fun findExercise (number: Int): ExerciseProgress? {
        return exercises
            ?.firstOrNull { it.number == number }
    }
}
