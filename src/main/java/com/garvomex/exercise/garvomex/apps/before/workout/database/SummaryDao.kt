package com.garvomex.exercise.garvomex.apps.before.workout.database

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.garvomex.exercise.garvomex.apps.before.workout.model.Routine

@Dao
interface SummaryDao {

    /**
     * Each category with all of its Day rows, loaded in one transaction.
     */
    @Transaction
    @Query("SELECT id, type From Category")
    fun getSummaries(): LiveData<List<Routine>>

}
