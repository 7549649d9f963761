package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

internal class BonusExerciseClickListener(
    val fragment: BonusExerciseFragment,
    val position: Int
) : View.OnClickListener {

    /**
     * Every click returns home, whatever the position.
     */
    override fun onClick(v: View?) {
        fragment.returnToHome()
    }
}
