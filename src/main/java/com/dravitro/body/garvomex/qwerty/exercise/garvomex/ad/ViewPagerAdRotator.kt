/*
 * Cycles a ViewPager through its pages on a fixed delay, tied to a lifecycle owner. start() posts
 * a first runnable once. Each runnable advances one page and schedules another through the same
 * PausableHandler, so the chain runs until the handler is dropped. Lifecycle pause and resume call
 * pause and resume on that handler. destroy, also reached on ON_DESTROY, pauses the handler, nulls
 * it so the safe-call posts are skipped, and unregisters the observer.
 */
package com.dravitro.body.garvomex.qwerty.exercise.garvomex.ad

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.support.v4.view.ViewPager
import com.garvomex.exercise.garvomex.apps.before.workout.util.PausableHandler

class ViewPagerAdRotator(
    private val viewPager: ViewPager,
    private val delayMillis: Long,
    private val pageCount: Int,
    private val lifecycleOwner: LifecycleOwner
) {

    private var handler: PausableHandler? = PausableHandler()
    private var started = false
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            handler?.resume()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            handler?.pause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            destroy()
        }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    fun start() {
        // The started flag stops a second start() from launching a parallel chain of runnables.
        if (!started) {
            started = true
            handler?.postDelayed(AdAdvanceStartRunnable(this), delayMillis)
        }
    }

    fun destroy() {
        handler?.pause()
        handler = null
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }

    internal fun scheduleNext() {
        handler?.postDelayed(AdAdvanceNextRunnable(this), delayMillis)
    }

    internal fun advancePage() {
        val nextIndex = nextPageIndex()
        // Wrapping from the last page back to the first one is not animated
        val smoothScroll = nextIndex != 0 || viewPager.currentItem != pageCount - 1
        viewPager.setCurrentItem(nextIndex, smoothScroll)
    }

    private fun nextPageIndex(): Int {
        // With pageCount 3, item 1 gives 2 and item 2 wraps to 0.
        return if (viewPager.currentItem < pageCount - 1)
            viewPager.currentItem + 1
        else 0
    }
}
