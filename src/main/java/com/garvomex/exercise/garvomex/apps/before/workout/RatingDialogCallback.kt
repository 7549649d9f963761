package com.garvomex.exercise.garvomex.apps.before.workout

import com.codemybrainsout.ratingdialog.RatingDialog.Builder.RatingDialogListener

internal class RatingDialogCallback(private val activity: MainActivity) : RatingDialogListener {

    override fun onRatingSelected(rating: Float, thanksToos: Boolean) {
        // Only a thanks result stops further prompts. checkRatingPrompt reads this flag from the
        // same activity preferences.
        if (thanksToos) {
            this.activity.getPreferences(0).edit().putBoolean("key_need_show_rate", false).apply()
        }
    }
}
