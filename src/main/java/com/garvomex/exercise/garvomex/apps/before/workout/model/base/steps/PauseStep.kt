package com.garvomex.exercise.garvomex.apps.before.workout.model.base.steps

import com.garvomex.exercise.garvomex.apps.before.workout.model.base.WorkoutMarker

/**
 * A pause counted down on the preview screen: between sets, or before the next exercise when a
 * rest step follows.
 * @param duration time of this pause
 */
class PauseStep (val duration: Long) : WorkoutMarker
