package com.dravitro.body.garvomex.qwerty.exercise.garvomex.ad

internal class AdAdvanceRunnableTwo(private val rotator: ViewPagerAdRotator) : Runnable {

    /**
     * Posted once by pause(). After that, scheduleNext keeps the rotation going.
     */
    override fun run() {
        rotator.advancePage()
        rotator.scheduleNext()
    }
}
