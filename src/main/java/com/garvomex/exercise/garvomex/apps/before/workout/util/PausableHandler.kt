/*
 * While paused, keeps copies of arriving messages on a stack instead of handling them, and on
 * resume puts them back ahead of other queued messages.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.util

import android.os.Handler
import android.os.Message
import java.util.Stack

class PausableHandler : Handler() {
    private var paused = false
    private val pendingMessages = Stack<Message>()

    @Synchronized
    fun pause() {
        paused = true
    }

    @Synchronized
    fun resume() {
        paused = false

        // If A then B were pushed, they pop as B then A; each goes to the front of the queue, so A
        // runs first again.
        while (!pendingMessages.empty()) {
            sendMessageAtFrontOfQueue(pendingMessages.pop())
        }
    }

    override fun handleMessage(msg: Message) {
        if (paused) {
            pendingMessages.push(Message.obtain(msg))
            return
        }

        super.handleMessage(msg)
    }

    override fun dispatchMessage(msg: Message?) {
        if (paused) {
            pendingMessages.push(Message.obtain(msg))
            return
        }

        super.dispatchMessage(msg)
    }
}
