/*
 * Room DAO for single ExerciseProgress rows: an insert that overwrites any row with the same
 * primary key, a plain update, and a LiveData query that emits the row with a given id again
 * whenever the Day table changes.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.database

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseProgress

@Dao
interface DayDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(day: ExerciseProgress)

    @Update
    fun update(day: ExerciseProgress)

    @Query("SELECT * FROM Day WHERE id == :id")
    fun observeDay(id: Int): LiveData<ExerciseProgress>
}
