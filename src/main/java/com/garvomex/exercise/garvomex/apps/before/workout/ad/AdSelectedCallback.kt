/*
 * Receives the promo the user tapped in the pager, from either click path.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.ad

interface AdSelectedCallback {
    fun onSelected(promo:AdCrossPromo)
}
