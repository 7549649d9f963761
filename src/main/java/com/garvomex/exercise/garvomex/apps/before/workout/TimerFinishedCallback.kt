package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

/**
 * Called when the exercise countdown ends; the fragment then offers the second side or moves on.
 */
internal class TimerFinishedCallback(private val fragment: StartExerciseFragment, private val view: View) : () -> Unit {
    override fun invoke() {
        fragment.setupChangeFootButton(view)
    }
}
