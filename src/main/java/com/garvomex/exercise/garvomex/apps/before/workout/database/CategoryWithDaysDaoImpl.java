/*
 * Serves category summaries: getSummaries wraps a query over Category in a CategoryLiveData, which
 * calls loadDays to attach each category's Day rows. loadDays appends ExerciseProgress objects to
 * lists the caller already holds, so it returns nothing and never creates the lists itself. It
 * runs inside the caller's transaction and splits large key sets into several queries.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.database;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseProgress;
import com.garvomex.exercise.garvomex.apps.before.workout.model.Routine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CategoryWithDaysDaoImpl implements SummaryDao {

  /**
   * Package-visible so CategoryLiveData can query, open transactions and reach the invalidation
   * tracker.
   */
  final android.arch.persistence.room.RoomDatabase database;

  final WorkoutTypeConverter categoryConverters = new WorkoutTypeConverter();

  private final IntArrayConverter dayConverters = new IntArrayConverter();

  public CategoryWithDaysDaoImpl(android.arch.persistence.room.RoomDatabase database) {
    this.database = database;
  }

  @Override
  public LiveData<List<Routine>> getSummaries() {
    final String _sql = "SELECT id, type From Category";
    // There are no arguments to bind. The statement is released by CategoryLiveData when that
    // object is finalized, not here.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
    return new CategoryLiveData(this, _statement).getLiveData();
  }

  final void loadDays(ArrayMap<Long, ArrayList<ExerciseProgress>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite binds at most 999 parameters per statement, so bigger maps are loaded in chunks
    if (_map.size() > 999) {
      ArrayMap<Long, ArrayList<ExerciseProgress>> _tmpInnerMap = new ArrayMap<>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _innerCount = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _innerCount++;
        if (_innerCount == 999) {
          loadDays(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(999);
          _innerCount = 0;
        }
      }
      // Handles the leftover keys. When the size is an exact multiple of 999, the count is 0 and
      // no extra call runs.
      if (_innerCount > 0) {
        loadDays(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = android.arch.persistence.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`number`,`doneExerciseArray`,`categoryId` FROM `Day` WHERE `categoryId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key; for example, three keys give IN (?,?,?).
    android.arch.persistence.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final android.arch.persistence.room.RoomSQLiteQuery 
            _stmt = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      // A null key binds NULL, which IN never matches, so its list stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = database.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("categoryId");
      // Without a categoryId column no row can be matched, so the lists stay as they are; the
      // finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfDoneExerciseArray = _cursor.getColumnIndexOrThrow("doneExerciseArray");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final Long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Rows whose category is not in this map are skipped, as are rows with a NULL categoryId
          // above.
          ArrayList<ExerciseProgress> collection = _map.get(_tmpKey);
          if (collection != null) {
            final ExerciseProgress _item_1;
            _item_1 = new ExerciseProgress();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // Each column goes to the field of its name. The
            // insert and update adapters bind these fields back to the same columns.
            _item_1.setId(_tmpId);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            _item_1.setNumber(_tmpNumber);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDoneExerciseArray);
            _item_1.doneExercises = dayConverters.parseIntArray(_tmp);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item_1.setCategoryId(_tmpCategoryId);
            collection.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
