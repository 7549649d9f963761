package com.garvomex.exercise.garvomex.apps.before.workout.model.base

/**
 * Just step with time.
 * @param duration time of this step
 */
class TimedStep (val duration: Long) : WorkoutMarker
