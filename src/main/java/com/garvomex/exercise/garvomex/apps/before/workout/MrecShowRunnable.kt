package com.garvomex.exercise.garvomex.apps.before.workout

/**
 * Stateless singleton, so posting it captures no view or fragment; shows the MREC in previewAdView.
 */
internal object MrecShowRunnable:Runnable {
    override fun run() {
        App.adManager.showMrec(R.id.previewAdView)
    }
}
