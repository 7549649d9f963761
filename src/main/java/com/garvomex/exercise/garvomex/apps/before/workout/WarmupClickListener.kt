package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

class WarmupClickListener(private val fragment: WarmupFragment) : View.OnClickListener {
    /**
     * The clicked view is ignored; any click opens the notification menu.
     */
    override fun onClick(view: View?) {
        fragment.openNotificationMenu()
    }
}
