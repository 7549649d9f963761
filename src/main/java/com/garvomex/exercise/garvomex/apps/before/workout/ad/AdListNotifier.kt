/*
 * Runs on the main thread and starts loading images for the fetched promos.
 */
package com.garvomex.exercise.garvomex.apps.before.workout.ad

class AdListNotifier(private val owner: AdListFetcher) : Runnable {
    override fun run() = owner.loader.loadImages()
}
