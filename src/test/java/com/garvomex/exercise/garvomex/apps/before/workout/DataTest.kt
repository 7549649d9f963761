/*
 * Checks the data layer through the running app: Room summaries and day rows, exercise plans and
 * their rest setting, progress percent, statistics, the reminder alarm and receiver, and the promo
 * loader. Most cases start the app, then use waitFor so background Room work can reach LiveData
 * before any assertion, and they read stored rows back through storedCounts. Settings are written
 * straight into the "mysettings" preferences before the screen or object that reads them is
 * created. Alarms and notifications are inspected through Robolectric shadows, and a local HTTP
 * server feeds the promo loader.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.design.widget.NavigationView
import android.widget.Switch
import android.widget.TextView
import com.garvomex.exercise.garvomex.apps.before.workout.ad.AdLoader
import com.garvomex.exercise.garvomex.apps.before.workout.alarm.AlarmManagerBroadcastReceiver
import com.garvomex.exercise.garvomex.apps.before.workout.database.AppDatabase
import com.garvomex.exercise.garvomex.apps.before.workout.exercises.ExercisePlans
import com.garvomex.exercise.garvomex.apps.before.workout.model.ExerciseProgress
import com.garvomex.exercise.garvomex.apps.before.workout.model.Routine
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession.Type
import com.garvomex.exercise.garvomex.apps.before.workout.model.base.RestStep
import com.garvomex.exercise.garvomex.apps.before.workout.model.base.TimedStep
import com.garvomex.exercise.garvomex.apps.before.workout.model.base.TitledStep
import com.garvomex.exercise.garvomex.apps.before.workout.model.base.steps.PauseStep
import com.garvomex.exercise.garvomex.apps.before.workout.splash.SplashActivity
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.net.URL
import java.util.Calendar
import java.util.Locale

/**
 * The data side: Room, plans, progress, statistics, the reminder, the locale and the promo list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DataTest {
    /**
     * Read on each use, because each case runs with a fresh Application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun loadSummaries(): List<Routine> {
        val summaries = AppDatabase.getDatabase(app).getSummaryDao().getSummaries()
        // Without an observer the LiveData never runs its query, so value would stay null.
        summaries.observeForever { }
        // 67 is 30 + 30 + 7 days, the totals asserted below, so this waits until the whole seed is
        // present.
        waitFor { summaries.value?.sumOf { it.days!!.size } == 67 }
        return summaries.value!!
    }

    @Test
    fun databaseIsSeededOnceAndKeepsWhatIsStored() {
        val routines = loadSummaries()
        // Routines come back in Type order, each with its session and days attached.
        assertEquals(listOf(Type.BEFORE_WORKOUT, Type.BEFORE_STRETCHING, Type.MORNING), routines.map { it.session!!.type })
        assertEquals(listOf(30, 30, 7), routines.map { it.days!!.size })
        // A day's count array starts with one slot per plan exercise, so 9, 6 and 7 match the plan
        // sizes.
        assertEquals(listOf(9, 6, 7), routines.map { it.days!![0].doneExercises.size })
        val day = routines[2].findDay(7)!!
        // Index 6 is the last slot of the seven-exercise MORNING day.
        day.doneExercises[6] = 2
        // An empty array is stored too, so the reload can show it stays empty and is not refilled.
        val emptyDay = routines[1].findDay(1)!!.apply { doneExercises = IntArray(0) }
        // The updates run on their own thread and are joined before going on, since Room by
        // default refuses queries on the main thread.
        Thread { AppDatabase.getDatabase(app).getDayDao().run { update(day); update(emptyDay) } }.apply { start() }.join()
        // Dropping the singleton makes the next getDatabase build a new instance over the same
        // stored data, so the reload reads what was written and not a fresh seed.
        AppDatabase.instance = null
        val reloaded = loadSummaries()
        assertEquals(2, reloaded[2].findDay(7)!!.doneExercises[6])
        assertEquals(0, reloaded[1].findDay(1)!!.doneExercises.size)
    }

    @Test
    fun aDayFollowsItsUpdatesAndTheViewModelStoresCounts() {
        val main = startApp().loaded()
        val day = main.viewModel().getDay(Type.MORNING, 2)!!
        day.observeForever { }
        waitFor { day.value != null }
        // Increments slot 3 of MORNING day 2 in the background; the observed LiveData then picks
        // up the new array.
        main.viewModel().incrementCount(Type.MORNING, 2, 3)
        waitFor { day.value!!.doneExercises[3] == 1 }
        // MORNING is the third Type, so its rows carry category id 3 (ordinal + 1, as doExercises
        // uses).
        assertEquals(listOf(0, 0, 0, 1, 0, 0, 0), storedCounts(3, 2))
        assertEquals(1, main.viewModel().getCounts(Type.MORNING, 2)!![3])
    }

    @Test
    fun plansFollowTheArraysAndTheRestSetting() {
        val plans = ExercisePlans(app)
        // Plan sizes per Type match the day array sizes seeded above.
        assertEquals(listOf(9, 6, 7), Type.values().map { plans.getExercises(it)!!.size })
        assertEquals(app.resources.getStringArray(R.array.titles_exercises_2).toList(), plans.getExercises(Type.BEFORE_STRETCHING)!!.map { it.title })
        val second = plans.getExercise(Type.BEFORE_WORKOUT, 1)
        // current() gives the first step and each next() advances one, so the order is timed,
        // titled, pause, rest.
        assertTrue(second.current() is TimedStep)
        assertTrue(second.next() is TitledStep)
        assertTrue(second.next() is PauseStep)
        assertTrue(second.next() is RestStep)
        // The expected total is written as 180 + 2 * 60 = 300, for counts 1 and 2 on the first two
        // exercises and 0 on the rest.
        assertEquals(180 + 2 * 60, plans.getTotalTime(Type.BEFORE_WORKOUT, intArrayOf(1, 2, 0, 0, 0, 0, 0, 0, 0)))
        // A count array shorter than the plan gives 0, not a partial sum.
        assertEquals(0, plans.getTotalTime(Type.BEFORE_WORKOUT, intArrayOf(1)))
        assertTrue(plans.hasDefaultRestTime())
        // The setting stores an index into rest_time_value, not a time; a new ExercisePlans is
        // built to pick it up.
        app.getSharedPreferences("mysettings", 0).edit().putInt("key_rest_time", 3).commit()
        val rested = ExercisePlans(app)
        assertEquals(app.resources.getIntArray(R.array.rest_time_value)[3], rested.restTime)
        assertFalse(rested.hasDefaultRestTime())
    }

    @Test
    fun percentCountsDoneRegularExercisesRounded() {
        val plan = ExercisePlans(app).getExercises(Type.MORNING)
        fun percent(vararg done: Int) = ExerciseProgress(0, 1, done, 3).computePercent(plan)
        // 67 is 4 of 6 rounded up from 66.7, and six set slots give 100 with the seventh still 0,
        // so the last MORNING exercise is not counted.
        assertEquals(67, percent(1, 1, 1, 1, 0, 0, 0))
        assertEquals(100, percent(1, 1, 1, 1, 1, 1, 0))
        assertEquals(0, percent(1, 1))
    }

    @Test
    fun statsSumTrainingTimeKcalAndFinishedDays() {
        val main = startApp().loaded()
        main.getSharedPreferences("mysettings", 0).edit().putInt("key_weight", 60).commit()
        // Exercise 0 of BEFORE_WORKOUT on days 1 and 2, then all seven MORNING exercises on day 1;
        // only that MORNING day has every count set, matching the single finished day below.
        main.doExercises(Type.BEFORE_WORKOUT, 0..0, 1)
        main.doExercises(Type.BEFORE_WORKOUT, 0..0, 2)
        main.doExercises(Type.MORNING, 0..6)
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.statsMenuFragment, 0)
        idle()
        val stats = main.screen().view!!
        // The stats load in the background, so the time text is awaited before the other fields
        // are read.
        waitFor { stats.findViewById<TextView>(R.id.trainingTimeTextView).text.toString() == "00:18:00" }
        assertEquals("108", stats.findViewById<TextView>(R.id.calBurnedTextView).text.toString())
        assertEquals("1", stats.findViewById<TextView>(R.id.dayExercisesTextView).text.toString())
    }

    /**
     * The next alarm the shadow AlarmManager holds, or null when none is set.
     */
    private fun alarm() = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm

    /**
     * Compares day of year, hour and minute only, so seconds and millis of the trigger don't
     * matter.
     */
    private fun Calendar.dayAndTime() = listOf(get(Calendar.DAY_OF_YEAR), get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE))

    private fun at(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }

    @Test
    fun reminderSwitchSchedulesADailyAlarmRolledToTomorrowAndCancelsIt() {
        val main = startApp()
        // Hour 0 has already passed today, so the alarm has to roll to tomorrow.
        main.getSharedPreferences("mysettings", 0).edit().putInt("key_notification_hour", 0).commit()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.notificationMenuFragment, 0)
        idle()
        val switch = main.screen().view!!.findViewById<Switch>(R.id.notificationSwitch)
        switch.isChecked = true
        val alarm = alarm()!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0) }
        assertEquals(tomorrow.dayAndTime(), at(alarm.triggerAtTime).dayAndTime())
        // Switching off cancels the alarm and stores the reminder as disabled.
        switch.isChecked = false
        assertNull(alarm())
        assertFalse(main.getSharedPreferences("mysettings", 0).getBoolean("key_notification_enable", true))
    }

    @Test
    fun reminderTimePickerSavesTheTimeAndReschedulesToday() {
        val main = startApp()
        main.getSharedPreferences("mysettings", 0).edit().putBoolean("key_notification_enable", true).commit()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.notificationMenuFragment, 0)
        idle()
        fun pick(hour: Int, minute: Int) {
            // The time row opens a TimePickerDialog, which is then the latest dialog.
            main.screen().view!!.findViewById<android.view.View>(R.id.timeLayout).performClick()
            val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
            picker.updateTime(hour, minute)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        // 00:00 has passed, so it moves to tomorrow; a later time picked next still counts from today.
        pick(0, 0)
        pick(23, 59)
        val prefs = main.getSharedPreferences("mysettings", 0)
        assertEquals(listOf(23, 59), listOf(prefs.getInt("key_notification_hour", 0), prefs.getInt("key_notification_min", 0)))
        // Only the last pick counts: today at 23:59.
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59) }
        assertEquals(today.dayAndTime(), at(alarm()!!.triggerAtTime).dayAndTime())
    }

    @Test
    fun receiverPostsTheReminderInTheSavedLanguageAndReArmsAfterBoot() {
        val prefs = app.getSharedPreferences("mysettings", 0)
        // Russian and an enabled reminder are saved before the receiver runs.
        prefs.edit().putString("key_lang", "ru").putBoolean("key_notification_enable", true).commit()
        // An intent with no action posts the reminder, built in the saved language rather than the
        // default one.
        AlarmManagerBroadcastReceiver().onReceive(app, Intent())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        val title = notifications.single().extras.getString(Notification.EXTRA_TITLE)
        assertEquals(LocaleContextWrapper.wrap(app, Locale("ru")).getString(R.string.title_send_notification), title)
        assertNotEquals(LocaleContextWrapper.wrap(app, Locale("en")).getString(R.string.title_send_notification), title)
        assertEquals(SplashActivity::class.java.name, shadowOf(notifications.single().contentIntent).savedIntent.component!!.className)
        // A plain receive posts but schedules nothing.
        assertNull(alarm())
        // The boot action re-arms the alarm; with no hour saved it lands at 12.
        AlarmManagerBroadcastReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(12, at(alarm()!!.triggerAtTime).get(Calendar.HOUR_OF_DAY))
        val main = startApp()
        assertEquals(LocaleContextWrapper.wrap(app, Locale("ru")).getString(R.string.title_category), main.getString(R.string.title_category))
        AlarmManagerBroadcastReceiver().onReceive(app, Intent())
        // A second receive while the app runs still leaves one notification.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test
    fun crossPromoListLoadsFromTheSettingOrReportsAnError() {
        // Nothing answers on the promo URL's port yet, so the app-wide loader settles in
        // LOAD_ERROR.
        waitFor { App.adRepository.state.value == AdLoader.State.LOAD_ERROR }
        val url = URL(app.getString(R.string.ad_cross_promo_ref))
        val image = app.resources.openRawResource(R.drawable.flag_en).readBytes()
        // Binds the loopback address on the port of the configured promo URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", url.port), 0)
        fun promo(name: String) = """{"marketId":"com.example.$name","imgWithLocale":{"en":"http://127.0.0.1:${url.port}/$name.png"}}"""
        // A var read by the handler on each request, so reassigning it changes what later loads
        // receive.
        var list = "[${promo("promo")}]"
        server.createContext("/") { exchange ->
            val body = if (exchange.requestURI.path == url.path) list.toByteArray() else image
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val loader = AdLoader()
            // Picasso batches its results with a delay on its own looper, so the clock moves on.
            waitFor { advance(100); loader.state.value == AdLoader.State.UPDATE }
            assertEquals("com.example.promo", loader.promos.single().marketId)
            assertNotNull(loader.promos.single().img)
            // The first image now comes from Picasso's memory cache, at once; the second still loads.
            list = "[${promo("promo")},${promo("second")}]"
            val twoPromos = AdLoader()
            waitFor { advance(100); twoPromos.promos.size == 2 && twoPromos.promos.all { it.img != null } }
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            server.stop(0)
        }
    }
}
