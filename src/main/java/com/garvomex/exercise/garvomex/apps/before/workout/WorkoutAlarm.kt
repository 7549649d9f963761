/*
 * Shared helpers for the workout screens: reading rest-time values, scheduling and cancelling the
 * daily reminder, reaching the activity's exercise repository, and opening the notification menu.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import androidx.navigation.Navigation
import com.garvomex.exercise.garvomex.apps.before.workout.alarm.AlarmManagerBroadcastReceiver
import com.garvomex.exercise.garvomex.apps.before.workout.exercises.ExercisePlans

/**
 * An index outside R.array.rest_time_value throws ArrayIndexOutOfBoundsException.
 */
fun Context.getRestTimeValue(index: Int) = resources.getIntArray(R.array.rest_time_value)[index]

/**
 * Schedules a notification that alarms every day.
 * @param context The context of the application.
 * @param startTime The time when the alarm is schedule.
 */
fun scheduleDailyAlarm(context: Context, startTime: Long
) {
    val appContext = context.applicationContext
    val alarmManager = appContext.getSystemService(
        Context.ALARM_SERVICE) as AlarmManager
    val notifyIntent = Intent(appContext, AlarmManagerBroadcastReceiver::class.java)

    // Scheduling and cancelling build the same intent with request code 0 and flags 0. Their
    // PendingIntents therefore match, and cancel removes what setRepeating registered.
    val notifyPendingIntent = PendingIntent.getBroadcast(
        appContext,
        0,
        notifyIntent,
        0)
    // A startTime already in the past makes the first alarm fire at once.
    alarmManager.setRepeating(
        AlarmManager.RTC_WAKEUP,
        startTime,
        AlarmManager.INTERVAL_DAY,
        notifyPendingIntent)
}

fun cancelDailyAlarm(context: Context) {
    val appContext = context.applicationContext
    val alarmManager = appContext.getSystemService(
        Context.ALARM_SERVICE) as AlarmManager
    val notifyIntent = Intent(appContext, AlarmManagerBroadcastReceiver::class.java)

    val notifyPendingIntent = PendingIntent.getBroadcast(
        appContext,
        0,
        notifyIntent,
        0)

    alarmManager.cancel(notifyPendingIntent)

}

/**
 * This throws when the fragment has no activity or its activity is not a MainActivity.
 */
fun Fragment.getExerciseRepository(): ExercisePlans = ((activity
    as MainActivity).exerciseRepository)

fun Fragment.openNotificationMenu() {
    val activity = activity

    if (activity is MainActivity) {
        // The drawer stays locked until NotificationMenuFragment.onDetach unlocks it; for any
        // other activity, nothing happens.
        activity.lockDrawer()
        Navigation.findNavController(activity,
            R.id.navHostFragment).navigate(GlobalDirections.toNotificationMenuFragment())
    }
}
