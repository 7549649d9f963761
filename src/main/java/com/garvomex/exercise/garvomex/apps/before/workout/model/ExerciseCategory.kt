/*
 * Holds a category's title, image path and tag as fixed values.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.model

class ExerciseCategory (val title: String, val imagePath: String, val tag: String)
