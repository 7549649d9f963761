/*
 * Builds the navigation request from the bonus exercise screen to the start exercise screen. The
 * static factory takes the required category type, the optional setters replace the defaults, and
 * getArguments packs the four values into a Bundle under the keys that
 * StartExerciseFragmentArgs.fromBundle reads back. The navigation framework uses the id from
 * getActionId to pick the edge to follow. equals and hashCode compare the arguments together with
 * that id.
 */
package com.garvomex.exercise.garvomex.apps.before.workout;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

public abstract class BonusExerciseFragmentDirections {
    @NonNull
    public static ActionBonusExerciseFragmentToStartExerciseFragment toStartExerciseFragment(
            @NonNull String category_type) {
        // The returned object can still be changed, so callers chain setters on it before handing
        // it to navigation.
        return new ActionBonusExerciseFragmentToStartExerciseFragment(category_type);
    }

    public static class ActionBonusExerciseFragmentToStartExerciseFragment implements NavDirections {
        @NonNull
        private String isFirstInit = "true";

        private int indexExercise = 0;

        @NonNull
        private String categoryType;

        /**
         * An unset index arrives as 0 and an unset day as 1. Neither setter checks the range, so
         * negative values pass through unchanged.
         */
        private int numberDay = 1;

        public ActionBonusExerciseFragmentToStartExerciseFragment(@NonNull String category_type) {
            // Null is also rejected at run time, because the annotation alone does not stop a Java
            // caller from passing null. The exception is thrown before any field is set.
            if (category_type == null) {
                throw new IllegalArgumentException("Argument \"category_type\" is marked as non-null but was passed a null value.");
            }
            this.categoryType = category_type;
        }

        @NonNull
        public ActionBonusExerciseFragmentToStartExerciseFragment setIsFirstInit(
                @NonNull String isFirstInit) {
            if (isFirstInit == null) {
                throw new IllegalArgumentException("Argument \"isFirstInit\" is marked as non-null but was passed a null value.");
            }
            this.isFirstInit = isFirstInit;
            return this;
        }

        @NonNull
        public ActionBonusExerciseFragmentToStartExerciseFragment setIndexExercise(
                int indexExercise) {
            this.indexExercise = indexExercise;
            return this;
        }

        @NonNull
        public ActionBonusExerciseFragmentToStartExerciseFragment setNumberDay(int numberDay) {
            this.numberDay = numberDay;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each key must match the name read in StartExerciseFragmentArgs.fromBundle. If one is
            // renamed here, the reader falls back to its default, or throws for category_type.
            __result.putString("isFirstInit", this.isFirstInit);
            __result.putInt("index_exercise", this.indexExercise);
            __result.putString("category_type", this.categoryType);
            __result.putInt("number_day", this.numberDay);
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_bonusExerciseFragment_to_startExerciseFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionBonusExerciseFragmentToStartExerciseFragment that = (ActionBonusExerciseFragmentToStartExerciseFragment) object;
            if (isFirstInit != null ? !isFirstInit.equals(that.isFirstInit) : that.isFirstInit != null) {
                return false;
            }
            if (indexExercise != that.indexExercise) {
                return false;
            }
            if (categoryType != null ? !categoryType.equals(that.categoryType) : that.categoryType != null) {
                return false;
            }
            if (numberDay != that.numberDay) {
                return false;
            }
            // getActionId returns a fixed id, so for two objects of this class only the four
            // argument fields decide equality.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int __result = 1;
            __result = 31 * __result + (isFirstInit != null ? isFirstInit.hashCode() : 0);
            __result = 31 * __result + indexExercise;
            __result = 31 * __result + (categoryType != null ? categoryType.hashCode() : 0);
            __result = 31 * __result + numberDay;
            __result = 31 * __result + getActionId();
            return __result;
        }
    }
}
