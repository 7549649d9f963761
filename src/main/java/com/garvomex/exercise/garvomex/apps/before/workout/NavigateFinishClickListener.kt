/*
 * Click listener that navigates with the stored view's controller, not the clicked button's, along
 * the pop-finish-exercise action.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View
import androidx.navigation.findNavController

internal class NavigateFinishClickListener(private val view: View): View.OnClickListener {
    override fun onClick(button: View) {
        val directions = FinishExerciseDirections.toPopFinishExercise()
        view.findNavController().navigate(directions)
    }
}
