/*
 * Workout marker with no fields, told apart only by its type.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.model.base

class RestStep : WorkoutMarker
