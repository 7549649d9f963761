package com.garvomex.exercise.garvomex.apps.before.workout.database;

/**
 * Room database over the Category and Day tables; each DAO is created lazily, once per database
 * instance.
 */
@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  private volatile DayDao dayDao;

  private volatile WorkoutDao categoryDao;

  private volatile SummaryDao categoryWithDaysDao;

  @Override
  protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
    // The first hash string must equal the identity hash written into room_master_table by
    // AppDatabaseCallback.createAllTables.
    final android.arch.persistence.room.RoomOpenHelper _openCallback = new android.arch.persistence.room.RoomOpenHelper(configuration, new AppDatabaseCallback(this, 1), "bb253ee918e9da198e331fcc5c90d84d", "00714219dcab1a22fa09b29716f2fb70");
    final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final android.arch.persistence.db.SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  @Override
  protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
    // Observers are notified only for changes to these two table names.
    return new android.arch.persistence.room.InvalidationTracker(this, "Category", "Day");
  }

  @Override
  public DayDao getDayDao() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built DAO, and
    // the recheck under the lock keeps a single instance. The other two getters follow the same
    // rule.
    if (dayDao != null) {
      return dayDao;
    } else {
      synchronized(this) {
        if(dayDao == null) {
          dayDao = new DayDaoImpl(this);
        }
        return dayDao;
      }
    }
  }

  @Override
  public WorkoutDao getWorkoutDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new CategoryDaoImpl(this);
        }
        return categoryDao;
      }
    }
  }

  @Override
  public SummaryDao getSummaryDao() {
    if (categoryWithDaysDao != null) {
      return categoryWithDaysDao;
    } else {
      synchronized(this) {
        if(categoryWithDaysDao == null) {
          categoryWithDaysDao = new CategoryWithDaysDaoImpl(this);
        }
        return categoryWithDaysDao;
      }
    }
  }
}
