package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

/**
 * Toggles the exercise countdown: a paused timer resumes, a running one pauses.
 */
internal class StopTimerClickListener(private val fragment: StartExerciseFragment, private val view: View) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (fragment.isPaused) {
            fragment.resumeTimer()
        } else {
            fragment.pauseTimer()
        }
    }
}
