package com.garvomex.exercise.garvomex.apps.before.workout

import android.content.DialogInterface
import android.arch.lifecycle.ViewModelProviders
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import com.garvomex.exercise.garvomex.apps.before.workout.model.WorkoutSession.Type
import com.garvomex.exercise.garvomex.apps.before.workout.viewmodel.ExerciseViewModel
import android.support.v7.app.AlertDialog
import com.garvomex.exercise.garvomex.apps.before.workout.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Starts the app as a user does: the launcher activity, the consent dialog answered, then the
 * activity the splash opens.
 */
fun startApp(): MainActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    idle()
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idle()
    check(splash.isFinishing) { "the splash stays behind MainActivity" }
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    idle()
    return main
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The destination the nav host shows now. */
fun MainActivity.screen(): Fragment = supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        .childFragmentManager.findFragmentById(R.id.navHostFragment)!!

fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Lets background work (Room, coroutines) land while the main looper runs. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        idle()
    }
}

/** Taps the first view with this id inside the list's row at that adapter position. */
fun RecyclerView.tap(position: Int, id: Int) {
    scrollToPosition(position)
    idle()
    findViewHolderForAdapterPosition(position)!!.itemView.let { it.findViewById<View>(id) ?: it }.performClick()
    idle()
}

fun MainActivity.viewModel() = ViewModelProviders.of(this).get(ExerciseViewModel::class.java)

/** The done counts stored in the Day row of that category and day. */
fun storedCounts(categoryId: Int, day: Int): List<Int> =
        App.database.openHelper.readableDatabase.query("SELECT doneExerciseArray FROM Day WHERE categoryId = ? AND number = ?",
                arrayOf<Any>(categoryId, day)).use { it.moveToFirst(); it.getString(0).split(",").map(String::toInt) }

/** The category data is loaded; observing keeps it current, as an open day list does. */
fun MainActivity.loaded(): MainActivity {
    viewModel().categories.observeForever { }
    waitFor { viewModel().categories.value?.sumOf { it.days!!.size } == 67 }
    return this
}

/** Marks these exercises of the day done, as a finished run does, and waits until they are stored. */
fun MainActivity.doExercises(type: Type, indices: IntRange, day: Int = 1) {
    indices.forEach { viewModel().incrementCount(type, day, it) }
    waitFor { storedCounts(type.ordinal + 1, day).count { it > 0 } == indices.last + 1 }
}
