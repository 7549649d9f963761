package com.garvomex.exercise.garvomex.apps.before.workout

/**
 * Stateless singleton, so posting it captures no view or fragment; shows the banner in
 * exercise_containter_fragment.
 */
internal object ConfigRunnable:Runnable {
    override fun run() {
        App.instance.adManager.showBanner(R.id.exercise_containter_fragment)
    }
}
