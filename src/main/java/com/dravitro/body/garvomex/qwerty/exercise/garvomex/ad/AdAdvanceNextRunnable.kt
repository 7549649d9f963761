/*
 * Runnable that moves the rotator one page, then queues the next move.
 */
package com.dravitro.body.garvomex.qwerty.exercise.garvomex.ad

internal class AdAdvanceNextRunnable(private val rotator: ViewPagerAdRotator) : Runnable {

    override fun run() {
        rotator.advancePage()
        rotator.scheduleNext()
    }
}
