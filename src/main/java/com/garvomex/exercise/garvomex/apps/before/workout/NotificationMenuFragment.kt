/*
 * Settings screen for a daily reminder. onAttach loads the saved on/off flag and the hour and
 * minute from the "mysettings" preferences into notificationEnabled and calendar, with 12:00 when
 * no time was ever saved. onCreateView binds these values to a switch and a time row. The switch
 * listener, the time-row listener and the picker's TimeSetListener all write back into these
 * shared fields, then call updateAlarm to schedule or cancel the repeating alarm, and the
 * listeners save the change. onAttach must run before the view and the listeners, because they
 * read the lateinit fields it fills.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import java.util.Calendar

class NotificationMenuFragment: Fragment() {
    internal lateinit var preferences: SharedPreferences
    internal lateinit var calendar: Calendar
    internal var notificationEnabled = false


    override fun onAttach(context: Context?) {
        super.onAttach(context)

        preferences = context!!.getSharedPreferences("mysettings", Context.MODE_PRIVATE)

        calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()

        val hour = preferences.getInt("key_notification_hour", 12)
        val min = preferences.getInt("key_notification_min", 0)

        // Only the hour and minute are replaced, so the date, seconds and milliseconds stay as
        // they were when onAttach ran.
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, min)

        notificationEnabled = preferences.getBoolean("key_notification_enable", false)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_notification_menu, container, false)

        val toolbar = root.findViewById<Toolbar>(R.id.toolbar)
        val title = toolbar.findViewById<TextView>(R.id.title_toolbar)
        title.text = getString(R.string.title_notification)
        (activity as MainActivity).setupToolbar(toolbar)

        root.findViewById<Switch>(R.id.notificationSwitch).apply {
            // The saved state is applied before the listener below is attached, so restoring it
            // here neither calls updateAlarm nor writes preferences.
            isChecked = notificationEnabled
        }

        root.findViewById<Switch>(R.id.notificationSwitch).setOnCheckedChangeListener(NotificationSwitchListener(this, root))

        // NotificationSwitchListener toggles this same visibility later.
        root.findViewById<ConstraintLayout>(R.id.timeLayout).visibility = if(notificationEnabled) View.VISIBLE else View.GONE

        root.findViewById<ConstraintLayout>(R.id.timeLayout).setOnClickListener(NotificationTimeClickListener(this))

        return root
    }

    internal fun showTimePicker() {
        // The picker opens at calendar's hour and minute, follows the device's 12/24-hour setting,
        // and hands the chosen time to TimeSetListener.
        TimePickerDialog(
            context,
            AlertDialog.THEME_HOLO_LIGHT,
            TimeSetListener(this),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            android.text.format.DateFormat.is24HourFormat(context)
        ).show()
    }

    /**
     * This reads notificationEnabled and calendar, so callers set both first. When enabled, a
     * daily repeat is scheduled starting at calendar's time; when disabled, the repeat is
     * cancelled.
     */
    internal fun updateAlarm() {
        if (notificationEnabled) {
            val currentCalendar = Calendar.getInstance()

            // A time already passed today moves to tomorrow. For example, at 18:30 with 07:00
            // chosen, the first alarm is tomorrow at 07:00. The shift stays in calendar until
            // TimeSetListener sets a new time.
            if (currentCalendar > calendar) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }

            scheduleDailyAlarm(context!!, calendar.timeInMillis)
        } else {
           cancelDailyAlarm(context!!)
        }
    }

    /**
     * Undoes the drawer lock set by openNotificationMenu on the way to this screen.
     */
    override fun onDetach() {
        (activity as MainActivity).unlockDrawer()

        super.onDetach()
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    companion object
}
