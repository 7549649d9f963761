/*
 * Workout marker carrying only a count value.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.model.base

class CountedStep (val count: Long) : WorkoutMarker
