/*
 * Binds a WorkoutSession to the Category insert: the id as a long, and the type as text from the
 * DAO's converter.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.database;

class CategoryInsertionAdapter extends android.arch.persistence.room.EntityInsertionAdapter<com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession> {
  final CategoryDaoImpl daoImpl;

  CategoryInsertionAdapter(final CategoryDaoImpl daoImpl, final android.arch.persistence.room.RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `Category`(`id`,`type`) VALUES (?,?)";
  }

  @Override
  public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession value) {
    stmt.bindLong(1, value.getId());
    final String _tmp;
    // A null from the converter is bound as NULL, which the NOT NULL type column rejects, so that
    // insert fails.
    _tmp = daoImpl.categoryConverters.fromType(value.getType());
    if (_tmp == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp);
    }
  }
}
