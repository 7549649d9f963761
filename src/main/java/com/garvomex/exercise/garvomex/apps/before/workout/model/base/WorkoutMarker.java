/*
 * An empty interface: implementing it adds no methods or behavior.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.model.base;

public interface WorkoutMarker {
}
