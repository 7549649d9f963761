package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

internal class BonusExerciseActionListener(
    val fragment: BonusExerciseFragment,
    val position: Int
) : View.OnClickListener {

    /**
     * The reward flow is left to the fragment; the position plays no part.
     */
    override fun onClick(v: View) {
        BonusExerciseFragment.handleRewardVideo(fragment)
    }
}
