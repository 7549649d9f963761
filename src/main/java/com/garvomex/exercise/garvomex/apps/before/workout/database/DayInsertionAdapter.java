package com.garvomex.exercise.garvomex.apps.before.workout.database;

import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseProgress;

class DayInsertionAdapter extends android.arch.persistence.room.EntityInsertionAdapter<ExerciseProgress> {
  final DayDaoImpl daoImpl;

  DayInsertionAdapter(final DayDaoImpl daoImpl, final android.arch.persistence.room.RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new AUTOINCREMENT id.
    // REPLACE overwrites an existing row with the same id.
    return "INSERT OR REPLACE INTO `Day`(`id`,`number`,`doneExerciseArray`,`categoryId`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, ExerciseProgress value) {
    // Each field goes to the column of its name, matching the read side.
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
  }
}
