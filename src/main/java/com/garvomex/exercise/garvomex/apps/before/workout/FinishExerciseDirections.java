package com.garvomex.exercise.garvomex.apps.before.workout;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/**
 * Action from the finish screen back into the day's exercise list, as the graph's popUpTo says.
 */
public abstract class FinishExerciseDirections {
    @NonNull
    public static NavDirections toPopFinishExercise() {
        return new GlobalDirections.Action(R.id.action_finishExerciseFragment_pop);
    }
}
