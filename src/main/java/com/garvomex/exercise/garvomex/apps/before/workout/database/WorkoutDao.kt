/*
 * DAO for writing WorkoutSession rows. With REPLACE, inserting an existing id overwrites that row
 * instead of failing.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession

@Dao
interface WorkoutDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(workoutSession: WorkoutSession)

}
