package com.dravitro.body.garvomex.qwerty.exercise.garvomex.ad

internal class AdAdvanceStartRunnable(private val rotator: ViewPagerAdRotator) : Runnable {

    /**
     * Posted once by start(). After that, scheduleNext keeps the rotation going.
     */
    override fun run() {
        rotator.advancePage()
        rotator.scheduleNext()
    }
}
