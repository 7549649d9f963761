package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

/**
 * Every click opens the notification menu, whatever time was given.
 */
internal class FinishExerciseClickListener(private val fragment: FinishExerciseFragment,
                                           private val time: Int): View.OnClickListener{

    override fun onClick(view: View) {
        fragment.openNotificationMenu()
  }

}
