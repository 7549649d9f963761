package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

/**
 * Ends the pre-start delay: hides its text, plays the start sound and starts the countdown.
 */
internal class PreStartRunnable(private val fragment: StartExerciseFragment, private val view: View) : Runnable {

    override fun run() {
        view.findViewById<View>(R.id.preStartTextView).visibility = View.GONE
        fragment.playStartSound()
        fragment.showExerciseTimer(view)
    }
}
