/*
 * Forwards every invalidation of its watched tables to the owning CategoryLiveData, which then
 * recomputes; the set of changed tables is ignored.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.database;

import java.util.Set;

class CategoryObserver extends android.arch.persistence.room.InvalidationTracker.Observer {

  final CategoryLiveData liveData;

  CategoryObserver(final CategoryLiveData liveData, java.lang.String firstTable, java.lang.String... rest) {
    super(firstTable, rest);
    this.liveData = liveData;
  }

  @Override
  public void onInvalidated(Set<String> tables) {
    this.liveData.invalidate();
  }
}
