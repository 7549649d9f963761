package com.garvomex.exercise.garvomex.apps.before.workout

import android.content.Context
import com.codemybrainsout.ratingdialog.RatingDialog.Builder.RatingDialogListener

internal class RatingDialogCallback(private val activity: MainActivity) : RatingDialogListener {

    override fun onRatingSelected(rating: Float, thresholdCleared: Boolean) {
        // Only a rating that clears the threshold stops further prompts. checkRatingPrompt reads this flag from the
        // same activity preferences.
        if (thresholdCleared) {
            this.activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("key_need_show_rate", false).apply()
        }
    }
}
