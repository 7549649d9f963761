package com.garvomex.exercise.garvomex.apps.before.workout

import android.app.TimePickerDialog
import android.widget.TimePicker

import java.util.Calendar

class TimeSetListener(private val fragment: NotificationMenuFragment): TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // The picked time counts from today again, even if updateAlarm moved calendar to tomorrow
        // before. updateAlarm then pushes it one day ahead if this time has already passed.
        fragment.calendar.timeInMillis = System.currentTimeMillis()
        fragment.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        fragment.calendar.set(Calendar.MINUTE, minute)
        // Must follow the two set calls, because updateAlarm reads calendar.
        fragment.updateAlarm()
        fragment.preferences.edit()
            .putInt("key_notification_hour", hourOfDay)
            .putInt("key_notification_min", minute)
            .commit()
    }
}
