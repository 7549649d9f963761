/*
 * Sets up the SQLite database behind the app's DAOs. createOpenHelper wraps AppDatabaseCallback in
 * a RoomOpenHelper, which creates the Category and Day tables on first use, checks their shape
 * after a migration, and prepares each opened connection. On open, the callback stores the
 * connection, turns on foreign keys and starts the invalidation tracker that the LiveData classes
 * rely on to recompute. The three DAO getters share one lock on this object, and each builds its
 * DAO at most once, so all callers get the same instance.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.database;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so a thread taking the unlocked fast path in getDayDao sees a fully built DayDaoImpl
   * written by another thread; the same holds for the two fields below.
   */
  private volatile DayDao dayDao;

  private volatile WorkoutDao categoryDao;

  private volatile SummaryDao categoryWithDaysDao;

  @Override
  protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
    // The callback is given version 1. The first string is the same value createAllTables writes
    // into room_master_table, so change both together.
    final android.arch.persistence.room.RoomOpenHelper _openCallback = new android.arch.persistence.room.RoomOpenHelper(configuration, new AppDatabaseCallback(this, 1), "bb253ee918e9da198e331fcc5c90d84d", "00714219dcab1a22fa09b29716f2fb70");
    final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the real helper; this method only assembles its
    // name and callback.
    final android.arch.persistence.db.SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  @Override
  protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
    // Only tables named here can be watched; the observer registered by CategoryLiveData names
    // both of them.
    return new android.arch.persistence.room.InvalidationTracker(this, "Category", "Day");
  }

  @Override
  public DayDao getDayDao() {
    if (dayDao != null) {
      return dayDao;
    } else {
      // Second null check under the lock: two threads can both see null above, and only the first
      // to enter builds the DAO.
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

  @Override
  public void clearAllTables() {
    // Day rows go first, because they point at Category rows.
    beginTransaction();
    // Both deletes run in one transaction, so a failure in either leaves both tables unchanged.
    try {
      getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Day`");
      getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Category`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  /**
   * Connects RoomOpenHelper's create, open and validate steps to this schema and to the database's
   * registered callbacks.
   */
  static class AppDatabaseCallback extends android.arch.persistence.room.RoomOpenHelper.Delegate {
    final AppDatabase_Impl database;

    AppDatabaseCallback(final AppDatabase_Impl database, int version) {
      super(version);
      this.database = database;
    }

    @Override
    public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase db) {
      db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
      // Category.type is unique, so the INSERT OR REPLACE in CategoryInsertionAdapter replaces an
      // existing row with the same type, even when the ids differ.
      db.execSQL("CREATE UNIQUE INDEX `index_Category_type` ON `Category` (`type`)");
      // categoryId is checked against Category ids only while foreign keys are on, which onOpen
      // sets for each connection.
      db.execSQL("CREATE TABLE IF NOT EXISTS `Day` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` INTEGER NOT NULL, `doneExerciseArray` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, FOREIGN KEY(`categoryId`) REFERENCES `Category`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // The fixed id 42 and INSERT OR REPLACE keep a single hash row, however often this runs.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"bb253ee918e9da198e331fcc5c90d84d\")");
    }

    @Override
    public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase db) {
      db.execSQL("DROP TABLE IF EXISTS `Category`");
      db.execSQL("DROP TABLE IF EXISTS `Day`");
    }

    @Override
    protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase db) {
      // mCallbacks is null when none were registered; each callback runs after the tables exist.
      if (database.mCallbacks != null) {
        for (int i = 0, _size = database.mCallbacks.size(); i < _size; i++) {
          database.mCallbacks.get(i).onCreate(db);
        }
      }
    }

    @Override
    public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase db) {
      database.mDatabase = db;
      db.execSQL("PRAGMA foreign_keys = ON");
      // Sets up change tracking on this connection, so writes to Category or Day reach the
      // LiveData observers.
      database.internalInitInvalidationTracker(db);
      if (database.mCallbacks != null) {
        for (int i = 0, _size = database.mCallbacks.size(); i < _size; i++) {
          database.mCallbacks.get(i).onOpen(db);
        }
      }
    }

    @Override
    protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase db) {
      // Builds the expected shape of each table and compares it with what TableInfo.read finds on
      // disk; any difference in columns, keys or indices throws. Column takes the name, type,
      // not-null flag and primary key position, where 0 means the column is not part of the key.
      final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsCategory = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(2);
      _columnsCategory.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
      _columnsCategory.put("type", new android.arch.persistence.room.util.TableInfo.Column("type", "TEXT", true, 0));
      final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
      final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesCategory = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(1);
      _indicesCategory.add(new android.arch.persistence.room.util.TableInfo.Index("index_Category_type", true, Arrays.asList("type")));
      final android.arch.persistence.room.util.TableInfo _infoCategory = new android.arch.persistence.room.util.TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
      final android.arch.persistence.room.util.TableInfo _existingCategory = android.arch.persistence.room.util.TableInfo.read(db, "Category");
      if (!_infoCategory.equals(_existingCategory)) {
        throw new IllegalStateException("Migration didn't properly handle Category(com.garvomex.exercise.garvomex.apps.before.workout.model.Category).\n"
                + " Expected:\n" + _infoCategory + "\n"
                + " Found:\n" + _existingCategory);
      }
      final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsDay = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(4);
      _columnsDay.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
      _columnsDay.put("number", new android.arch.persistence.room.util.TableInfo.Column("number", "INTEGER", true, 0));
      _columnsDay.put("doneExerciseArray", new android.arch.persistence.room.util.TableInfo.Column("doneExerciseArray", "TEXT", true, 0));
      _columnsDay.put("categoryId", new android.arch.persistence.room.util.TableInfo.Column("categoryId", "INTEGER", true, 0));
      final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysDay = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(1);
      // One foreign key, from Day.categoryId to Category.id, with no action on update or delete.
      _foreignKeysDay.add(new android.arch.persistence.room.util.TableInfo.ForeignKey("Category", "NO ACTION", "NO ACTION", Arrays.asList("categoryId"), Arrays.asList("id")));
      final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesDay = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
      final android.arch.persistence.room.util.TableInfo _infoDay = new android.arch.persistence.room.util.TableInfo("Day", _columnsDay, _foreignKeysDay, _indicesDay);
      final android.arch.persistence.room.util.TableInfo _existingDay = android.arch.persistence.room.util.TableInfo.read(db, "Day");
      if (!_infoDay.equals(_existingDay)) {
        throw new IllegalStateException("Migration didn't properly handle Day(com.garvomex.exercise.garvomex.apps.before.workout.model.Day).\n"
                + " Expected:\n" + _infoDay + "\n"
                + " Found:\n" + _existingDay);
      }
    }
  }
}
