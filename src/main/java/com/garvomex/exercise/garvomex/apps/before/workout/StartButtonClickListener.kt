package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

/**
 * The start button of the first exercise: hides itself, plays the start sound and starts the
 * countdown.
 */
internal class StartButtonClickListener(
        private val view: View,
        private val fragment: StartExerciseFragment,
        private val root: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.findViewById<View>(R.id.startExerciseButton).visibility = View.GONE
        fragment.playStartSound()
        fragment.showExerciseTimer(root)
    }
}
