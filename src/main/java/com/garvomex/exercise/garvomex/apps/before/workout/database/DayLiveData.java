/*
 * Loads one Day row as an ExerciseProgress, or null when no row has the bound id. The first
 * compute registers a DayObserver, and each later invalidation runs compute again with the same
 * bound query. One query is enough, so unlike CategoryLiveData no transaction is opened. The
 * pooled query is released when this object is finalized.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.database;

import android.database.Cursor;

import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseProgress;

class DayLiveData extends android.arch.lifecycle.ComputableLiveData<ExerciseProgress> {


  final android.arch.persistence.room.RoomSQLiteQuery query;

  final DayDaoImpl daoImpl;

  /**
   * Created on the first compute and kept here because the tracker holds it only weakly.
   */
  private android.arch.persistence.room.InvalidationTracker.Observer observer;

  DayLiveData(final DayDaoImpl daoImpl, final android.arch.persistence.room.RoomSQLiteQuery query) {
    this.daoImpl = daoImpl;
    this.query = query;
  }

  @Override
  protected ExerciseProgress compute() {
    if(observer == null) {
      observer = new DayObserver(this, "DAY");
      daoImpl.database.getInvalidationTracker().addWeakObserver(observer);
    }
    final Cursor cursor = daoImpl.database.query(query);
    ExerciseProgress _result;
    try {
      final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNumber = cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfDoneExerciseArray = cursor.getColumnIndexOrThrow("doneExerciseArray");
      final int _cursorIndexOfCategoryId = cursor.getColumnIndexOrThrow("categoryId");
      // Only the first row is read; an empty result gives null, which observers receive.
      if(cursor.moveToFirst()) {
        _result = new ExerciseProgress();
        final int _tmpId;
        // Each column goes to the field of its name, matching the adapters.
        _tmpId = cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpNumber;
        _tmpNumber = cursor.getInt(_cursorIndexOfNumber);
        _result.setNumber(_tmpNumber);
        final String _tmp;
        _tmp = cursor.getString(_cursorIndexOfDoneExerciseArray);
        _result.doneExercises = daoImpl.dayConverters.parseIntArray(_tmp);
        final int _tmpCategoryId;
        _tmpCategoryId = cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
      } else {
        _result = null;
      }
    } finally {
      // Closed even when a column is missing and getColumnIndexOrThrow throws.
      cursor.close();
    }
    return _result;
  }

  @Override
  protected void finalize() {
    query.release();
  }
}
