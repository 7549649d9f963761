package com.garvomex.exercise.garvomex.apps.before.workout;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/**
 * Actions from the category list: to a category's days, which carries category_type as the day
 * screen's action does, and to the warm-up rules.
 */
public abstract class StartFragmentDirections {
    @NonNull
    public static DayFragmentDirections.ActionDayFragmentToSecondFragment toDayFragment(
            @NonNull String category_type) {
        return new DayFragmentDirections.ActionDayFragmentToSecondFragment(category_type) {
            @Override
            public int getActionId() {
                return R.id.action_startFragment_to_DayFragment;
            }
        };
    }

    @NonNull
    public static NavDirections toWarmupFragment() {
        return new GlobalDirections.Action(R.id.action_startFragment_to_warmupFragment);
    }
}
