/*
 * Opens the rating dialog; checkRatingPrompt posts it four seconds after start.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

internal class RatingPromptRunnable(private val activity: MainActivity) : Runnable {

    override fun run() {
        this.activity.showRatingDialog()
    }
}
