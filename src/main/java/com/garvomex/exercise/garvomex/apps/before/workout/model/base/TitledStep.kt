package com.garvomex.exercise.garvomex.apps.before.workout.model.base

/**
 * Step with an title and time.
 * @param duration time of this step
 * @param title title of step
 */
class TitledStep (val duration: Long, val title: String) : WorkoutMarker
