/*
 * Identifies a workout session by id and type; only MORNING is marked as rest, read through
 * isRest.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.model

class WorkoutSession () {
    var id: Int = 0
    /**
     * Defaults to BEFORE_WORKOUT when built without arguments.
     */
    var type: Type = Type.BEFORE_WORKOUT

    constructor (id: Int, type: Type) : this () {
        this.id = id
        this.type = type
    }

    enum class Type (private val rest: Boolean = false) {
        BEFORE_WORKOUT (false), BEFORE_STRETCHING (false),
        MORNING (true);

        fun isRest (): Boolean {
            return rest
        }
    }
}
