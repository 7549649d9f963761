/*
 * Produces the preview screen's navigation actions by subclassing the start screen's action
 * classes anonymously. Each subclass passes category_type to the parent constructor and overrides
 * only getActionId, so the parent class builds the argument bundle.
 */
package com.garvomex.exercise.garvomex.apps.before.workout;

import androidx.annotation.NonNull;

/**
 * Actions from the rest/preview screen. They carry the same arguments as the start screen's
 * actions to the same destinations, under the preview screen's own action ids.
 */
public abstract class PreviewExerciseDirections {
    @NonNull
    public static StartExerciseFragmentDirections.ActionStartExerciseFragmentSelf toStartExerciseFragment(
            @NonNull String category_type) {
        // Callers receive the start screen's own type, so code that reads its arguments works
        // unchanged; only the action id followed differs.
        return new StartExerciseFragmentDirections.ActionStartExerciseFragmentSelf(category_type) {
            @Override
            public int getActionId() {
                return R.id.action_previewExerciseFragment_to_startExerciseFragment;
            }
        };
    }

    @NonNull
    public static StartExerciseFragmentDirections.ActionStartExerciseFragmentToBonusExerciseFragment toBonusExerciseFragment(
            @NonNull String category_type) {
        return new StartExerciseFragmentDirections.ActionStartExerciseFragmentToBonusExerciseFragment(category_type) {
            @Override
            public int getActionId() {
                return R.id.action_previewExerciseFragment_to_bonusExerciseFragment;
            }
        };
    }

    @NonNull
    public static StartExerciseFragmentDirections.ActionStartExerciseFragmentToFinishExerciseFragment toFinishExerciseFragment(
            @NonNull String category_type) {
        // Same pattern as the two above, with the finish action's id.
        return new StartExerciseFragmentDirections.ActionStartExerciseFragmentToFinishExerciseFragment(category_type) {
            @Override
            public int getActionId() {
                return R.id.action_previewExerciseFragment_to_finishExerciseFragment;
            }
        };
    }
}
