/*
 * Turns submitted rating feedback into an email draft. The draft is addressed to R.string.email
 * with R.string.email_subject, and the feedback becomes its body. It is sent through a chooser
 * with a mailto: SENDTO intent.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.content.Intent
import android.net.Uri
import com.codemybrainsout.ratingdialog.RatingDialog.Builder.RatingDialogFormListener

internal class RatingFeedbackListener(private val activity: MainActivity) : RatingDialogFormListener {

    override fun onFormSubmitted(feedback: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.type = "plain/text"
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(this.activity.getString(R.string.email)))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, this.activity.getString(R.string.email_subject))
        emailIntent.putExtra(Intent.EXTRA_TEXT, feedback)
        this.activity.startActivity(Intent.createChooser(emailIntent, "Choose app for send email"))
    }
}
