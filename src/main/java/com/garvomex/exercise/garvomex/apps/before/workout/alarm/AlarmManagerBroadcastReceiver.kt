/*
 * Handles two broadcasts: after device boot it re-arms the daily reminder from saved settings, and
 * for any other action it posts a reminder notification that opens the splash screen. Both paths
 * first wrap the context in the saved app language so strings resolve in that locale. Settings
 * come from the private "mysettings" preferences, and the notification is skipped while
 * MainActivity reports itself in the foreground.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import com.garvomex.exercise.garvomex.apps.before.workout.LocaleContextWrapper
import com.garvomex.exercise.garvomex.apps.before.workout.MainActivity
import com.garvomex.exercise.garvomex.apps.before.workout.R
import com.garvomex.exercise.garvomex.apps.before.workout.scheduleDailyAlarm
import com.garvomex.exercise.garvomex.apps.before.workout.splash.SplashActivity
import java.util.Calendar
import java.util.Locale

class AlarmManagerBroadcastReceiver : BroadcastReceiver ()
{
    override fun onReceive (context: Context?, intent: Intent?)
    {
        // A null context ends the call silently; otherwise it continues with the locale-wrapped
        // context or the original one.
        context?.withLocale ()?.let {
            if (intent?.action == Intent.ACTION_BOOT_COMPLETED)
            {
                it.getSharedPreferences ("mysettings", Context.MODE_PRIVATE).apply {
                    // Reminders default to off, so nothing is rescheduled unless the flag was
                    // saved as true.
                    if (getBoolean ("key_notification_enable", false))
                    {
                        val calendar = Calendar.getInstance ().apply {
                            timeInMillis = System.currentTimeMillis ()
                        }
                        val hour = getInt ("key_notification_hour", 12)
                        val min = getInt ("key_notification_min", 0)
                        // Only hour and minute are replaced; seconds and milliseconds keep the
                        // current clock values.
                        calendar.set (Calendar.HOUR_OF_DAY, hour)
                        calendar.set (Calendar.MINUTE, min)

                        // A time already passed today moves to tomorrow, e.g. now 14:30 with a
                        // saved 12:00 gives 12:00 tomorrow; a saved 16:00 stays today.
                        if (Calendar.getInstance ()
                                .let { now -> now.compareTo (calendar) > 0 })
                        {
                            calendar.add (Calendar.DAY_OF_MONTH, 1)
                        }
                        scheduleDailyAlarm(it, calendar.timeInMillis)
                    }
                }
            } else
            {
                val intent = Intent (it, SplashActivity::class.java).apply {
                    addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                // FLAG_ONE_SHOT lets this pending intent fire only once.
                val pendingIntent = PendingIntent.getActivity (it, 0, intent, PendingIntent.FLAG_ONE_SHOT)
                val defaultSoundUri = RingtoneManager.getDefaultUri (RingtoneManager.TYPE_NOTIFICATION)

                // The channel id must match the one created below for the notification to show on
                // Android O and later.
                val builder =
                        NotificationCompat.Builder (it, "channelId").apply {
                            setSmallIcon (R.drawable.notification_logo)
                            setContentTitle (it.getString (R.string.title_send_notification))
                            setContentText (it.getString (R.string.message_send_notification))
                            setAutoCancel (true)
                            setSound (defaultSoundUri)
                            setContentIntent (pendingIntent)
                        }

                val notificationManager = it.getSystemService (Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    val channel = NotificationChannel ("channelId", it.getString (R.string.chanel_notification_name), NotificationManager.IMPORTANCE_DEFAULT)
                    notificationManager.createNotificationChannel (channel)
                }
                //dont send notification when user open app
                if (!isActivityVisible ())
                {
                    // The fixed id 0 makes each new reminder replace one still shown.
                    notificationManager.notify (0, builder.build ())
                }
            }
        }
    }

    /**
     * Uses the saved "key_lang" value, falling back to the first configuration locale only above
     * API N; with neither, returns this context unwrapped.
     */
    private fun Context.withLocale (): Context
    {
        //res local
        val resLang = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N)
        {
            resources.configuration.locales.get (0)?.language
        } else
        {
            null
        }
        //app local
        val appLang = getSharedPreferences ("mysettings", Context.MODE_PRIVATE)?.let { it.getString ("key_lang", resLang) }
        return appLang?.let {
            val locale = Locale (appLang)
            LocaleContextWrapper.wrap (this, locale)
        } ?: this
    }

    private fun isActivityVisible (): Boolean
    {
        return MainActivity.isForeground
    }
}
