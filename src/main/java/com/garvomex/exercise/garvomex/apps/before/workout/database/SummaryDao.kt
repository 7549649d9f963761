/*
 * Read-only DAO listing Summary rows with their Workout type as Routine objects in LiveData.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.database

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query
import com.garvomex.exercise.garvomex.apps.before.workout.model.Routine

@Dao
interface SummaryDao {

    /**
     * LEFT JOIN keeps Summary rows that have no matching Workout, and their workoutType is null.
     */
    @Query("SELECT Summary.id, Summary.workoutId, Summary.dayNumber, Summary.progressRaw, Workout.type AS workoutType FROM Summary LEFT JOIN Workout ON Summary.workoutId = Workout.id")
    fun getSummaries(): LiveData<List<Routine>>

}
