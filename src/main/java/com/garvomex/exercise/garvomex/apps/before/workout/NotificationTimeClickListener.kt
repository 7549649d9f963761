/*
 * Opens the fragment's time picker when the time row is tapped.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

class NotificationTimeClickListener(private val fragment: NotificationMenuFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showTimePicker()
    }
}
