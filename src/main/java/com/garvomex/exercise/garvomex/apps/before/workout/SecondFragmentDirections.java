/*
 * Builds the two navigation requests that leave the second screen: one to the bonus exercise
 * screen and one to the start exercise screen. Each static factory takes the required category
 * type and returns an action whose setters replace the defaults before the navigation framework
 * calls getArguments and getActionId. Only the start exercise action carries the isFirstInit
 * string. The two actions use different classes and action ids, so they never compare equal.
 */
package com.garvomex.exercise.garvomex.apps.before.workout;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

public abstract class SecondFragmentDirections {
    @NonNull
    public static ActionSecondFragmentToBonusExerciseFragment toBonusExerciseFragment(
            @NonNull String category_type) {
        // The category type is fixed at creation, because the bonus action has setters only for
        // the index and the day.
        return new ActionSecondFragmentToBonusExerciseFragment(category_type);
    }

    @NonNull
    public static ActionSecondFragmentToStartExerciseFragment toStartExerciseFragment(
            @NonNull String category_type) {
        return new ActionSecondFragmentToStartExerciseFragment(category_type);
    }

    public static class ActionSecondFragmentToBonusExerciseFragment implements NavDirections {
        /**
         * The defaults of index 0 and day 1 are written into the Bundle even when never set, so
         * the receiver always sees all three keys.
         */
        private int indexExercise = 0;

        @NonNull
        private String categoryType;

        private int numberDay = 1;

        public ActionSecondFragmentToBonusExerciseFragment(@NonNull String category_type) {
            // Throws IllegalArgumentException for a null category before storing anything, since
            // Java callers are not held to the annotation.
            if (category_type == null) {
                throw new IllegalArgumentException("Argument \"category_type\" is marked as non-null but was passed a null value.");
            }
            this.categoryType = category_type;
        }

        @NonNull
        public ActionSecondFragmentToBonusExerciseFragment setIndexExercise(int indexExercise) {
            this.indexExercise = indexExercise;
            return this;
        }

        @NonNull
        public ActionSecondFragmentToBonusExerciseFragment setNumberDay(int numberDay) {
            this.numberDay = numberDay;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The keys index_exercise, category_type and number_day must keep these exact
            // spellings, which are the same ones ExerciseFragmentArgs and
            // StartExerciseFragmentArgs read.
            __result.putInt("index_exercise", this.indexExercise);
            __result.putString("category_type", this.categoryType);
            __result.putInt("number_day", this.numberDay);
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_secondFragment_to_bonusExerciseFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSecondFragmentToBonusExerciseFragment that = (ActionSecondFragmentToBonusExerciseFragment) object;
            if (indexExercise != that.indexExercise) {
                return false;
            }
            if (categoryType != null ? !categoryType.equals(that.categoryType) : that.categoryType != null) {
                return false;
            }
            if (numberDay != that.numberDay) {
                return false;
            }
            // The class check above already fixes the action id, so this comparison passes
            // whenever the argument fields match.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int __result = 1;
            // Fields are folded in the same order that equals checks them, with the action id
            // last, so equal objects get equal hashes.
            __result = 31 * __result + indexExercise;
            __result = 31 * __result + (categoryType != null ? categoryType.hashCode() : 0);
            __result = 31 * __result + numberDay;
            __result = 31 * __result + getActionId();
            return __result;
        }
    }

    public static class ActionSecondFragmentToStartExerciseFragment implements NavDirections {
        @NonNull
        private String isFirstInit = "true";

        private int indexExercise = 0;

        @NonNull
        private String categoryType;

        private int numberDay = 1;

        public ActionSecondFragmentToStartExerciseFragment(@NonNull String category_type) {
            if (category_type == null) {
                throw new IllegalArgumentException("Argument \"category_type\" is marked as non-null but was passed a null value.");
            }
            this.categoryType = category_type;
        }

        @NonNull
        public ActionSecondFragmentToStartExerciseFragment setIsFirstInit(
                @NonNull String isFirstInit) {
            // A null value throws instead of clearing the field, so the Bundle always gets a
            // non-null isFirstInit.
            if (isFirstInit == null) {
                throw new IllegalArgumentException("Argument \"isFirstInit\" is marked as non-null but was passed a null value.");
            }
            this.isFirstInit = isFirstInit;
            return this;
        }

        @NonNull
        public ActionSecondFragmentToStartExerciseFragment setIndexExercise(int indexExercise) {
            this.indexExercise = indexExercise;
            return this;
        }

        @NonNull
        public ActionSecondFragmentToStartExerciseFragment setNumberDay(int numberDay) {
            this.numberDay = numberDay;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Writes the same four keys that StartExerciseFragmentArgs.fromBundle reads, so values
            // set here arrive there. For example, setIndexExercise(2) comes out as
            // getIndexExercise() == 2.
            __result.putString("isFirstInit", this.isFirstInit);
            __result.putInt("index_exercise", this.indexExercise);
            __result.putString("category_type", this.categoryType);
            __result.putInt("number_day", this.numberDay);
            return __result;
        }

        @Override
        public int getActionId() {
            // This id differs from the bonus action's id, so the graph can route the two requests
            // to different destinations even when their arguments are identical.
            return R.id.action_secondFragment_to_startExerciseFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSecondFragmentToStartExerciseFragment that = (ActionSecondFragmentToStartExerciseFragment) object;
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
