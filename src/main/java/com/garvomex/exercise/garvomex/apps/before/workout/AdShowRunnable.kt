/*
 * Runnable asking the app-wide ad manager to show the finishAdView banner.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

internal object AdShowRunnable: Runnable {
    override fun run() {
        App.adManager.showBanner(R.id.finishAdView)
    }
}
