/*
 * Room type converter that stores an IntArray as one comma-separated string and reads it back.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.database

import android.arch.persistence.room.TypeConverter

class IntArrayConverter {
    @TypeConverter
    fun parseIntArray(value: String): IntArray {
        // This is the inverse of formatIntArray, for example "3,0,5" becomes [3, 0, 5] and ""
        // becomes [].
        return if (value.isEmpty()) IntArray(0) else value.split(',').map { Integer.parseInt(it) }.toIntArray()
    }

    @TypeConverter
    fun formatIntArray(value: IntArray): String {
        val stringBuilder = StringBuilder()
        if (value.isNotEmpty()) {
            for (i in value.indices) {
                stringBuilder.append("${value[i]},")
            }
            // Drops the comma the loop leaves after the last value, so [3, 0, 5] gives "3,0,5";
            // the isNotEmpty check keeps an empty array from deleting at index -1.
            stringBuilder.deleteCharAt(stringBuilder.length - 1)
        }
        return stringBuilder.toString()
    }
}
