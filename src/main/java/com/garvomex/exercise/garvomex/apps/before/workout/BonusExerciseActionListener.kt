package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

internal class BonusExerciseActionListener(
    val fragment: BonusExerciseFragment,
    val time: Int
) : View.OnClickListener {

    /**
     * The reward flow is left to the fragment; the time plays no part.
     */
    override fun onClick(v: View) {
        BonusExerciseFragment.handleRewardVideo(fragment)
    }
}
