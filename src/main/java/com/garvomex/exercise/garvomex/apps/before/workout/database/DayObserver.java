/*
 * Forwards every invalidation of its watched table to the owning DayLiveData, which recomputes;
 * the set of changed tables is ignored.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.database;

import java.util.Set;

class DayObserver extends android.arch.persistence.room.InvalidationTracker.Observer {

  final DayLiveData liveData;

  DayObserver(final DayLiveData liveData, java.lang.String firstTable, java.lang.String... rest) {
    super(firstTable, rest);
    this.liveData = liveData;
  }

  @Override
  public void onInvalidated(Set<String> tables) {
    this.liveData.invalidate();
  }
}
