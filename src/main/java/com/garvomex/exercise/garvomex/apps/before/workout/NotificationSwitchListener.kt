/*
 * Handles the reminder switch. It stores the new state in the fragment, reschedules or cancels
 * through updateAlarm, saves the flag with a synchronous commit, and shows or hides the time row
 * of the given root view.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.CompoundButton

class NotificationSwitchListener(private val fragment: NotificationMenuFragment, private val view: View): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.notificationEnabled = isChecked
        fragment.updateAlarm()

        fragment.preferences.edit().putBoolean("key_notification_enable", fragment.notificationEnabled).commit()

        view.findViewById<ConstraintLayout>(R.id.timeLayout).visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
