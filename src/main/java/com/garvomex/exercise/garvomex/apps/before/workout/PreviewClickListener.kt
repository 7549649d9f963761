/*
 * Toggles the preview countdown: a paused timer is started again, and a running one is paused.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

import android.view.View

internal class PreviewClickListener(private val fragment: PreviewExerciseFragment, private val view: View):View.OnClickListener {
    override fun onClick(v: View?) {
        if(fragment.timerPaused){
            fragment.startCountdown()
        }
        else{
            fragment.pauseCountdown()
        }
    }

}
