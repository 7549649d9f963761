package com.garvomex.exercise.garvomex.apps.before.workout.model.base.steps

import com.garvomex.exercise.garvomex.apps.before.workout.model.base.WorkoutMarker

/**
 * Any step of an exercise plan.
 */
typealias Step = WorkoutMarker
