/*
 * Shows a countdown as minutes:seconds in a TextView and runs an optional callback when it ends. A
 * CountDownTimer cannot be paused, so restart cancels this one and returns a new timer that
 * resumes from the last ticked remaining time.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.os.CountDownTimer
import android.widget.TextView

class CountdownView(
        private val textView: TextView,
        millisInFuture: Long,
        countDownInterval: Long,
        private val onFinished:(() -> Unit)?):
        CountDownTimer(millisInFuture, countDownInterval) {

    private var remainingMillis:Long = millisInFuture

    override fun onFinish() {
        onFinished?.invoke()

        textView.text = "0:00"

        cancel()
    }

    override fun onTick(millisUntilFinished: Long) {
        remainingMillis = millisUntilFinished

        val seconds = millisUntilFinished / 1000

        // For example, 75500 ms left gives 75 seconds, which shows as 1:15.
        textView.text = String.format("%01d:%02d", seconds / 60, seconds % 60)
    }

    fun restart(): CountdownView {
        cancel()
        return CountdownView(
                textView,
                remainingMillis,
                1000,
                onFinished)
    }
}
