/*
 * Stores WorkoutSession.Type as its constant name, such as BEFORE_WORKOUT. Reading any other
 * string makes valueOf throw IllegalArgumentException.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.database

import android.arch.persistence.room.TypeConverter
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession

class WorkoutTypeConverter {

    @TypeConverter
    fun toType(value: String): WorkoutSession.Type {
        return WorkoutSession.Type.valueOf(value)
    }

    @TypeConverter
    fun fromType(type: WorkoutSession.Type): String {
        return type.name
    }

}
