/*
 * When posted and run, shows the app banner in startExerciseAdView.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

internal object BannerPostRunnable : Runnable {
    override fun run() {
        App.adManager.showBanner(R.id.startExerciseAdView)
    }
}
