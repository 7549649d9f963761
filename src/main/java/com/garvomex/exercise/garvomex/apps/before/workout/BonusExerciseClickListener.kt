package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

internal class BonusExerciseClickListener(
    val fragment: BonusExerciseFragment,
    val time: Int
) : View.OnClickListener {

    /**
     * Every click opens the notification menu, whatever the time.
     */
    override fun onClick(v: View?) {
        fragment.openNotificationMenu()
    }
}
