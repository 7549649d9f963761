package com.garvomex.exercise.garvomex.apps.before.workout

import android.content.DialogInterface
import android.os.Looper
import android.support.v7.app.AlertDialog
import com.garvomex.exercise.garvomex.apps.before.workout.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app as a user does: the launcher activity, the consent dialog answered, then the
 * activity the splash opens.
 */
fun startApp(): MainActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    idle()
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idle()
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    idle()
    return main
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()
