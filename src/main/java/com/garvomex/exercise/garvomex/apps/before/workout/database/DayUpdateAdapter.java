package com.garvomex.exercise.garvomex.apps.before.workout.database;

import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseProgress;

/**
 * Updates the Day row whose id equals the id field. If no row has that id, nothing changes.
 */
class DayUpdateAdapter extends android.arch.persistence.room.EntityDeletionOrUpdateAdapter<ExerciseProgress> {
  final DayDaoImpl daoImpl;

  DayUpdateAdapter(final DayDaoImpl daoImpl, final android.arch.persistence.room.RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `Day` SET `id` = ?,`number` = ?,`doneExerciseArray` = ?,`categoryId` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, ExerciseProgress value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getNumber());
    final String _tmp;
    _tmp = daoImpl.dayConverters.formatIntArray(value.doneExercises);
    if (_tmp == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, _tmp);
    }
    stmt.bindLong(4, value.getCategoryId());
    // The WHERE clause also uses id, so the row id never changes through this update.
    stmt.bindLong(5, value.getId());
  }
}
