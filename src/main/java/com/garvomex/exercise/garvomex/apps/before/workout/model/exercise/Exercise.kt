/*
 * Describes one exercise and walks its ordered markers with a cursor: next advances and returns,
 * peekNext looks ahead without moving, current reads, and reset rewinds to the start.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.model.exercise

import com.garvomex.exercise.garvomex.apps.before.workout.model.base.WorkoutMarker

class Exercise (val title: String,
                val body: String,
                val timePerSet: Int,
                val kind: Int,
                val imagePath: String,
                private val actions: Array<WorkoutMarker>,
                val greyImagePath: String? = null) {
    private val size = actions.size
    private var position: Int = 0

    fun reset () {
        position = 0
    }

    fun next (): WorkoutMarker {
        // Clamps at the last marker, so repeated calls keep returning it; with an empty actions
        // array any call throws.
        position = if (position < size - 1) position + 1 else size - 1
        return actions[position]
    }

    fun peekNext (): WorkoutMarker {
        val i = if (position < size - 1) position + 1 else size - 1
        return actions[i]
    }

    fun current (): WorkoutMarker {
        return actions[position]
    }
}
