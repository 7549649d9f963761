/*
 * Seeds the database once Room first creates it: three WorkoutSession rows with ids 1 to 3, then
 * the ExerciseProgress rows for each, all written on a background coroutine through the DAOs of
 * the shared AppDatabase instance. It relies on AppDatabase.getDatabase having already stored that
 * instance before this callback runs.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.database

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.RoomDatabase
import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseProgress
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrepopulateCallback() : RoomDatabase.Callback() {

    @Suppress("ObsoleteExperimentalCoroutines")
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        // The inserts run on Dispatchers.IO in a new scope, so onCreate returns before any row is
        // written.
        CoroutineScope(Dispatchers.IO).launch {
            with(AppDatabase.instance!!.getWorkoutDao()) {
                insert(WorkoutSession(1, WorkoutSession.Type.BEFORE_WORKOUT))
                insert(WorkoutSession(2, WorkoutSession.Type.BEFORE_STRETCHING))
                insert(WorkoutSession(3, WorkoutSession.Type.MORNING))
            }
            with(AppDatabase.instance!!.getDayDao()) {
                // Each array starts as all zeros, so IntArrayConverter stores the size-6 one as
                // "0,0,0,0,0,0". One array object is reused for every row of its group, and each
                // insert writes its current contents.
                val beforeWorkoutDone = IntArray(9)
                val beforeStretchingDone = IntArray(6)
                val morningDone = IntArray(7)

                // Categories 1 and 2 get days 1 to 30 each, and id 3 gets days 1 to 7. That is 67
                // rows in all.
                for (day in 1..30) {
                    insert(
                        ExerciseProgress(0, day, beforeWorkoutDone, 1)
                    )
                }
                for (day in 1..30) {
                    insert(
                        ExerciseProgress(0, day, beforeStretchingDone, 2)
                    )
                }
                for (day in 1..7) {
                    insert(
                        ExerciseProgress(0, day, morningDone, 3)
                    )
                }
            }
        }
    }
}
