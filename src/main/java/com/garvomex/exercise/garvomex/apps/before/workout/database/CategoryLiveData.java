/*
 * Builds the list of routines for a Category query, each pairing one category's WorkoutSession
 * with its Day rows. The first compute registers an observer on Day and Category, so later changes
 * make it run again. Categories are read first, then loadDays fills their day lists; both steps
 * run inside one transaction, so they see the same data. The pooled query is given back only when
 * this object is finalized.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.database;

import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseProgress;
import com.garvomex.exercise.garvomex.apps.before.workout.model.Routine;
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession;

import java.util.ArrayList;
import java.util.List;

class CategoryLiveData extends android.arch.lifecycle.ComputableLiveData<List<Routine>> {

  final android.arch.persistence.room.RoomSQLiteQuery query;

  final CategoryWithDaysDaoImpl daoImpl;

  /**
   * Held here because the tracker keeps only a weak reference; this field keeps the observer alive
   * as long as this object.
   */
  private android.arch.persistence.room.InvalidationTracker.Observer observer;

  CategoryLiveData(final CategoryWithDaysDaoImpl daoImpl, final android.arch.persistence.room.RoomSQLiteQuery query) {
    this.daoImpl = daoImpl;
    this.query = query;
  }

  @Override
  protected List<Routine> compute() {
    if(observer == null) {
      observer = new CategoryObserver(this, "Day", "Category");
      daoImpl.database.getInvalidationTracker().addWeakObserver(observer);
    }
    Cursor _cursor;
    List<Routine> _result;
    daoImpl.database.beginTransaction();
    try {
      _cursor = daoImpl.database.query(query);
      try {
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
        // Keyed by category id. Each list is also set on its Routine, so loadDays can fill them
        // later.
        final ArrayMap<Long, ArrayList<ExerciseProgress>> _collectionDay = new ArrayMap<>();
        _result = new ArrayList<Routine>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final WorkoutSession _tmpWorkoutSession;
          // A session is built unless both id and type are NULL; a row with id 3 and a NULL type
          // still yields a session with id 3.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType))) {
            _tmpWorkoutSession = new WorkoutSession();
            _tmpWorkoutSession.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpWorkoutSession.setType(daoImpl.categoryConverters.toType(_tmp));
          }  else {
            _tmpWorkoutSession = null;
          }
          final Routine _item;
          _item = new Routine();
          // A row with a NULL id gets no day list; rows with the same id would share one list.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final Long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ExerciseProgress> _tmpDays = _collectionDay.get(_tmpKey);
            if (_tmpDays == null) {
              _tmpDays = new ArrayList<>();
              _collectionDay.put(_tmpKey, _tmpDays);
            }
            _item.setDays(_tmpDays);
          }
          _item.setSession(_tmpWorkoutSession);
          _result.add(_item);
        }
        // Fills the lists in _collectionDay in place, so every Routine already holds its
        // days.
        daoImpl.loadDays(_collectionDay);
        daoImpl.database.setTransactionSuccessful();
      } finally {
        _cursor.close();
      }
    } finally {
      daoImpl.database.endTransaction();
    }
    return _result;
  }

  @Override
  protected void finalize() {
    query.release();
  }
}
