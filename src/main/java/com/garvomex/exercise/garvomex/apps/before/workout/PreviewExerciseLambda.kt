/*
 * Wraps PreviewExerciseFragment.navigateNext as a no-argument function, so invoking it calls that
 * method.
 */
package com.garvomex.exercise.garvomex.apps.before.workout

internal class PreviewExerciseLambda(val fragment: PreviewExerciseFragment):()->Unit{
    override fun invoke() {
        navigateNext()
    }

    fun navigateNext(){
        fragment.navigateNext()
    }
}
