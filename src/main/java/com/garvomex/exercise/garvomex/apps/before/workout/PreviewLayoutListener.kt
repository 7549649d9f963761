/*
 * A global-layout listener for the exercise preview that resizes the image from measured heights.
 * Those heights are only known once layout has run.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.support.v7.widget.LinearLayoutCompat
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ScrollView

class PreviewLayoutListener(private val rootView:View) : ViewTreeObserver.OnGlobalLayoutListener {

    // Limits the image height to the text block height once, after the first layout pass
    override fun onGlobalLayout() {
        val scrollViewHeight = rootView.findViewById<ScrollView>(R.id.previewScrollView).height
        val textLayoutHeight = rootView.findViewById<LinearLayoutCompat>(R.id.previewTextLayout).height
        // For example, a scroll view 800 px tall and a text block 500 px tall set the image to 500
        // px, while a 900 px text block leaves the image unchanged.
        if(scrollViewHeight > textLayoutHeight){
            rootView.findViewById<ImageView>(R.id.previewExerciseImageView).layoutParams.height = textLayoutHeight
            rootView.findViewById<ImageView>(R.id.previewExerciseImageView).requestLayout()
        }
        // This runs whether or not the image changed, so the check is made only on the first
        // layout pass that reaches it.
        rootView.findViewById<LinearLayoutCompat>(R.id.previewTextLayout).viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

}
