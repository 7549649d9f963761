package com.garvomex.exercise.garvomex.apps.before.workout

import com.garvomex.exercise.garvomex.apps.before.workout.database.AppDatabase
import com.squareup.picasso.Picasso

/**
 * The app under Robolectric, which starts a new Application for each test in one process: the
 * process-wide singletons the previous one set up are dropped first.
 */
class TestApp : App() {
    override fun onCreate() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        AppDatabase.instance = null
        MainActivity::class.java.getDeclaredField("isForeground").apply { isAccessible = true }.set(null, false)
        super.onCreate()
    }
}
