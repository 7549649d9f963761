/*
 * Builds the navigation request from the day screen to the second screen, carrying a required
 * category type and a day number that defaults to 1. The factory passes the category type to the
 * constructor, and the setters can replace either value afterwards. getArguments writes both
 * values into a new Bundle each time it is called. equals and hashCode combine the two arguments
 * with the fixed action id.
 */
package com.garvomex.exercise.garvomex.apps.before.workout;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

public abstract class DayFragmentDirections {
    @NonNull
    public static ActionDayFragmentToSecondFragment toSecondFragment(
            @NonNull String category_type) {
        return new ActionDayFragmentToSecondFragment(category_type);
    }

    public static class ActionDayFragmentToSecondFragment implements NavDirections {
        /**
         * Sent as number_day with no range check, so any int, including 0 or a negative, is passed
         * on.
         */
        private int numberDay = 1;

        @NonNull
        private String categoryType;

        public ActionDayFragmentToSecondFragment(@NonNull String category_type) {
            if (category_type == null) {
                throw new IllegalArgumentException("Argument \"category_type\" is marked as non-null but was passed a null value.");
            }
            this.categoryType = category_type;
        }

        @NonNull
        public ActionDayFragmentToSecondFragment setNumberDay(int numberDay) {
            this.numberDay = numberDay;
            return this;
        }

        @NonNull
        public ActionDayFragmentToSecondFragment setCategoryType(@NonNull String categoryType) {
            if (categoryType == null) {
                throw new IllegalArgumentException("Argument \"category_type\" is marked as non-null but was passed a null value.");
            }
            this.categoryType = categoryType;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // A fresh Bundle is built on each call, so later setter calls never alter a Bundle
            // already handed out.
            __result.putInt("number_day", this.numberDay);
            __result.putString("category_type", this.categoryType);
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_DayFragment_to_secondFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionDayFragmentToSecondFragment that = (ActionDayFragmentToSecondFragment) object;
            if (numberDay != that.numberDay) {
                return false;
            }
            if (categoryType != null ? !categoryType.equals(that.categoryType) : that.categoryType != null) {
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
            // Example: numberDay 1 and category "a" (hash 97) give 31 * (31 * 32 + 97) = 33759, to
            // which the action id is then added.
            __result = 31 * __result + numberDay;
            __result = 31 * __result + (categoryType != null ? categoryType.hashCode() : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }
    }
}
