/*
 * Room database holding ExerciseProgress and WorkoutSession entities, with IntArray and
 * WorkoutSession.Type columns converted by the two converter classes. Callers get one shared
 * instance through getDatabase and reach data only through the three DAO getters, while
 * PrepopulateCallback seeds rows when the database file is first created.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.database

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters
import android.content.Context
import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseProgress
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession

@Database(
    entities = [ExerciseProgress::class, WorkoutSession::class],
    version = 1, exportSchema = false
)
@TypeConverters(IntArrayConverter::class, WorkoutTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getDayDao(): DayDao
    abstract fun getWorkoutDao(): WorkoutDao
    abstract fun getSummaryDao(): SummaryDao
    companion object {

        /**
         * Internal rather than private so PrepopulateCallback can read it; it stays null until the
         * first getDatabase call.
         */
        internal var instance: AppDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): AppDatabase {
            if (instance == null) {
                instance = buildDatabase(context)
            }
            return instance!!
        }

        private fun buildDatabase(context: Context) =
                Room.databaseBuilder(context, AppDatabase::class.java,
            "Database")
                        .addCallback(PrepopulateCallback())
                        .build()
    }
}
