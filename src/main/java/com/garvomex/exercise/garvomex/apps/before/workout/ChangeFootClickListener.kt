package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View
import com.garvomex.exercise.garvomex.apps.before.workout.model.base.TitledStep

/**
 * Starts the second side: the exercise moves onto the titled step and its countdown runs.
 */
internal class ChangeFootClickListener(
        private val fragment: StartExerciseFragment,
        private val view: View,
        private val step: TitledStep
) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.findViewById<View>(R.id.changeFootButton).visibility = View.GONE
        fragment.exercise.next()
        view.findViewById<View>(R.id.stopTimerImageView).visibility = View.VISIBLE
        fragment.playStartSound()
        fragment.startCountdown(view, step.duration)
    }
}
