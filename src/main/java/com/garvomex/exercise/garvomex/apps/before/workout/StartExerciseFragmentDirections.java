/*
 * Builds the four navigation requests that leave the start exercise screen: to the preview screen,
 * to the finish screen, to the bonus screen, and to its own self action. Each static factory takes
 * the required category type and returns an action whose setters replace the defaults of index 0
 * and day 1. Only the self action also carries the isFirstInit string. The navigation framework
 * reads getActionId to choose the edge and getArguments for the Bundle the destination receives.
 * equals and hashCode compare argument values together with the action id.
 */
package com.garvomex.exercise.garvomex.apps.before.workout;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

public abstract class StartExerciseFragmentDirections {
    @NonNull
    public static ActionStartExerciseFragmentToPreviewExerciseFragment toPreviewExerciseFragment(
            @NonNull String category_type) {
        // The returned action gets its category type only here, because it has no setter to change
        // it later.
        return new ActionStartExerciseFragmentToPreviewExerciseFragment(category_type);
    }

    @NonNull
    public static ActionStartExerciseFragmentToFinishExerciseFragment toFinishExerciseFragment(
            @NonNull String category_type) {
        // Builds a fresh object on each call, so settings on one returned action never leak into
        // another.
        return new ActionStartExerciseFragmentToFinishExerciseFragment(category_type);
    }

    @NonNull
    public static ActionStartExerciseFragmentToBonusExerciseFragment toBonusExerciseFragment(
            @NonNull String category_type) {
        // Uses the same argument set as the bonus action in SecondFragmentDirections, but with
        // this screen's own action id.
        return new ActionStartExerciseFragmentToBonusExerciseFragment(category_type);
    }

    @NonNull
    public static ActionStartExerciseFragmentSelf toSelf(@NonNull String category_type) {
        // Returns the only action in this class that carries isFirstInit in addition to the three
        // shared arguments.
        return new ActionStartExerciseFragmentSelf(category_type);
    }

    public static class ActionStartExerciseFragmentToPreviewExerciseFragment implements NavDirections {
        /**
         * The defaults are index 0 and day 1, and both are sent in the Bundle even if never
         * changed.
         */
        private int indexExercise = 0;

        @NonNull
        private String categoryType;

        private int numberDay = 1;

        public ActionStartExerciseFragmentToPreviewExerciseFragment(
                @NonNull String category_type) {
            // Null is rejected at run time because Java callers are not bound by the annotation,
            // and nothing is stored when it fails.
            if (category_type == null) {
                throw new IllegalArgumentException("Argument \"category_type\" is marked as non-null but was passed a null value.");
            }
            this.categoryType = category_type;
        }

        @NonNull
        public ActionStartExerciseFragmentToPreviewExerciseFragment setIndexExercise(
                int indexExercise) {
            // There is no bounds check, so a negative or oversized index is passed on unchanged.
            this.indexExercise = indexExercise;
            return this;
        }

        @NonNull
        public ActionStartExerciseFragmentToPreviewExerciseFragment setNumberDay(int numberDay) {
            this.numberDay = numberDay;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The three keys match the spellings ExerciseFragmentArgs.fromBundle reads, so a value
            // set here is what a reader using those keys returns. A renamed key would make that
            // reader fall back to 0 or 1, or throw for category_type.
            __result.putInt("index_exercise", this.indexExercise);
            __result.putString("category_type", this.categoryType);
            __result.putInt("number_day", this.numberDay);
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed for each class, this id is what separates this request from the finish and
            // bonus ones, which carry the same three arguments.
            return R.id.action_startExerciseFragment_to_previewExerciseFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionStartExerciseFragmentToPreviewExerciseFragment that = (ActionStartExerciseFragmentToPreviewExerciseFragment) object;
            if (indexExercise != that.indexExercise) {
                return false;
            }
            if (categoryType != null ? !categoryType.equals(that.categoryType) : that.categoryType != null) {
                return false;
            }
            if (numberDay != that.numberDay) {
                return false;
            }
            // Always true once the class check has passed, because getActionId returns a constant,
            // so the argument fields alone decide the result.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int __result = 1;
            // Example: index 0, category "a" (hash 97) and day 1 give ((31 + 0) * 31 + 97) * 31 +
            // 1 = 32799, then 32799 * 31 = 1016769, to which the action id is added.
            __result = 31 * __result + indexExercise;
            __result = 31 * __result + (categoryType != null ? categoryType.hashCode() : 0);
            __result = 31 * __result + numberDay;
            __result = 31 * __result + getActionId();
            return __result;
        }
    }

    public static class ActionStartExerciseFragmentToFinishExerciseFragment implements NavDirections {
        /**
         * Uses the same defaults as the preview action: index 0 and day 1.
         */
        private int indexExercise = 0;

        @NonNull
        private String categoryType;

        /**
         * The day defaults to 1, not 0, so an unset day arrives as 1.
         */
        private int numberDay = 1;

        public ActionStartExerciseFragmentToFinishExerciseFragment(
                @NonNull String category_type) {
            if (category_type == null) {
                throw new IllegalArgumentException("Argument \"category_type\" is marked as non-null but was passed a null value.");
            }
            this.categoryType = category_type;
        }

        @NonNull
        public ActionStartExerciseFragmentToFinishExerciseFragment setIndexExercise(
                int indexExercise) {
            // Returns this, so setters can be chained before the action is handed to navigation.
            this.indexExercise = indexExercise;
            return this;
        }

        @NonNull
        public ActionStartExerciseFragmentToFinishExerciseFragment setNumberDay(int numberDay) {
            this.numberDay = numberDay;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Writes a new Bundle on every call, so later setter calls do not change one already
            // returned.
            __result.putInt("index_exercise", this.indexExercise);
            __result.putString("category_type", this.categoryType);
            __result.putInt("number_day", this.numberDay);
            return __result;
        }

        @Override
        public int getActionId() {
            // This id differs from the preview and bonus ids even though the argument keys are
            // identical.
            return R.id.action_startExerciseFragment_to_finishExerciseFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionStartExerciseFragmentToFinishExerciseFragment that = (ActionStartExerciseFragmentToFinishExerciseFragment) object;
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
            // Hashing index, category, day and then the action id mirrors the order in which
            // equals checks them, so equal objects hash equally.
            __result = 31 * __result + indexExercise;
            __result = 31 * __result + (categoryType != null ? categoryType.hashCode() : 0);
            __result = 31 * __result + numberDay;
            __result = 31 * __result + getActionId();
            return __result;
        }
    }

    public static class ActionStartExerciseFragmentToBonusExerciseFragment implements NavDirections {
        private int indexExercise = 0;

        @NonNull
        private String categoryType;

        private int numberDay = 1;

        public ActionStartExerciseFragmentToBonusExerciseFragment(@NonNull String category_type) {
            if (category_type == null) {
                // A null category throws before the field is assigned, so no partly built action
                // is returned.
                throw new IllegalArgumentException("Argument \"category_type\" is marked as non-null but was passed a null value.");
            }
            this.categoryType = category_type;
        }

        @NonNull
        public ActionStartExerciseFragmentToBonusExerciseFragment setIndexExercise(
                int indexExercise) {
            // Any int is accepted here, including negatives.
            this.indexExercise = indexExercise;
            return this;
        }

        @NonNull
        public ActionStartExerciseFragmentToBonusExerciseFragment setNumberDay(int numberDay) {
            this.numberDay = numberDay;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Uses the same three keys and defaults as the preview and finish actions in this
            // class.
            __result.putInt("index_exercise", this.indexExercise);
            __result.putString("category_type", this.categoryType);
            __result.putInt("number_day", this.numberDay);
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_startExerciseFragment_to_bonusExerciseFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionStartExerciseFragmentToBonusExerciseFragment that = (ActionStartExerciseFragmentToBonusExerciseFragment) object;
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
            __result = 31 * __result + indexExercise;
            __result = 31 * __result + (categoryType != null ? categoryType.hashCode() : 0);
            __result = 31 * __result + numberDay;
            __result = 31 * __result + getActionId();
            return __result;
        }
    }

    public static class ActionStartExerciseFragmentSelf implements NavDirections {
        @NonNull
        private String isFirstInit = "true";

        /**
         * The index defaults to 0 and the day to 1, the same values StartExerciseFragmentArgs
         * keeps when those keys are absent.
         */
        private int indexExercise = 0;

        @NonNull
        private String categoryType;

        private int numberDay = 1;

        public ActionStartExerciseFragmentSelf(@NonNull String category_type) {
            // The constructor is the only place the category type is set for this action, because
            // it has no setter for it.
            if (category_type == null) {
                throw new IllegalArgumentException("Argument \"category_type\" is marked as non-null but was passed a null value.");
            }
            this.categoryType = category_type;
        }

        @NonNull
        public ActionStartExerciseFragmentSelf setIsFirstInit(@NonNull String isFirstInit) {
            // A null string throws rather than resetting the value to "true".
            if (isFirstInit == null) {
                throw new IllegalArgumentException("Argument \"isFirstInit\" is marked as non-null but was passed a null value.");
            }
            this.isFirstInit = isFirstInit;
            return this;
        }

        @NonNull
        public ActionStartExerciseFragmentSelf setIndexExercise(int indexExercise) {
            this.indexExercise = indexExercise;
            return this;
        }

        @NonNull
        public ActionStartExerciseFragmentSelf setNumberDay(int numberDay) {
            this.numberDay = numberDay;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // All four keys match StartExerciseFragmentArgs.fromBundle, so for example
            // setIndexExercise(3).setNumberDay(2) arrives as getIndexExercise() 3 and
            // getNumberDay() 2.
            __result.putString("isFirstInit", this.isFirstInit);
            __result.putInt("index_exercise", this.indexExercise);
            __result.putString("category_type", this.categoryType);
            __result.putInt("number_day", this.numberDay);
            return __result;
        }

        @Override
        public int getActionId() {
            // Only this id and the isFirstInit key set this request apart from the other three
            // actions in this class.
            return R.id.action_startExerciseFragment_self;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionStartExerciseFragmentSelf that = (ActionStartExerciseFragmentSelf) object;
            // isFirstInit is compared first, so two self actions that differ only in that string
            // are unequal.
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
            // Folds isFirstInit, index, category, day and the action id in that order, matching
            // equals.
            __result = 31 * __result + (isFirstInit != null ? isFirstInit.hashCode() : 0);
            __result = 31 * __result + indexExercise;
            __result = 31 * __result + (categoryType != null ? categoryType.hashCode() : 0);
            __result = 31 * __result + numberDay;
            __result = 31 * __result + getActionId();
            return __result;
        }
    }
}
