/*
 * Writes a WorkoutSession as a Category row through CategoryInsertionAdapter, running each insert
 * inside its own transaction.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.database;

import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession;

public class CategoryDaoImpl implements WorkoutDao {
  private final android.arch.persistence.room.RoomDatabase database;

  private final android.arch.persistence.room.EntityInsertionAdapter insertionAdapter;

  /**
   * Package-visible so the insertion adapter can turn the session type into text.
   */
  final WorkoutTypeConverter categoryConverters = new WorkoutTypeConverter();

  public CategoryDaoImpl(android.arch.persistence.room.RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new CategoryInsertionAdapter(this, database);
  }

  @Override
  public void insert(WorkoutSession workoutSession) {
    this.database.beginTransaction();
    // If the adapter throws, the transaction ends without being marked successful and rolls back.
    try {
      insertionAdapter.insert(workoutSession);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
