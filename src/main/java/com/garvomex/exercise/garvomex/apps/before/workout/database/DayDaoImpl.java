/*
 * Reads and writes Day rows as ExerciseProgress. insert and update each run in their own
 * transaction through the matching adapter, and observeDay returns LiveData built by DayLiveData.
 * The adapters and DayLiveData share this DAO's converter for the doneExerciseArray text.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.database;

import android.arch.lifecycle.LiveData;

import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseProgress;

public class DayDaoImpl implements DayDao {

  final android.arch.persistence.room.RoomDatabase database;

  private final android.arch.persistence.room.EntityInsertionAdapter insertionAdapter;

  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Package-visible so the adapters and DayLiveData can convert the done-exercise array to and
   * from text.
   */
  final IntArrayConverter dayConverters = new IntArrayConverter();

  public DayDaoImpl(android.arch.persistence.room.RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new DayInsertionAdapter(this, database);
    this.updateAdapter = new DayUpdateAdapter(this, database);
  }

  @Override
  public void insert(ExerciseProgress day) {
    this.database.beginTransaction();
    try {
      insertionAdapter.insert(day);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(ExerciseProgress day) {
    this.database.beginTransaction();
    try {
      updateAdapter.handle(day);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<ExerciseProgress> observeDay(int id) {
    final String _sql = "SELECT * FROM DAY WHERE id = ?";
    // One argument for the id; id is the primary key, so at most one row matches.
    final android.arch.persistence.room.RoomSQLiteQuery 
            _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return new DayLiveData(this, _statement).getLiveData();
  }
}
