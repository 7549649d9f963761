/*
 * Creates the graph's global navigation actions. Each factory wraps one action id in Action, a
 * NavDirections with no arguments, which other direction classes also reuse for their argumentless
 * actions.
 */
package com.garvomex.exercise.garvomex.apps.before.workout;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/**
 * Global actions of the graph: each opens a drawer screen from wherever the user is.
 */
public abstract class GlobalDirections {
    @NonNull
    public static NavDirections toNotificationMenuFragment() {
        return new Action(R.id.action_global_notificationMenuFragment);
    }

    @NonNull
    public static NavDirections toSettingsFragment() {
        return new Action(R.id.action_global_settingsFragment);
    }

    @NonNull
    public static NavDirections toStatsMenuFragment() {
        return new Action(R.id.action_global_statsMenuFragment);
    }

    @NonNull
    public static NavDirections toLanguageFragment() {
        return new Action(R.id.action_global_languageFragment);
    }

    /**
     * An action that carries no arguments.
     */
    static class Action implements NavDirections {
        /**
         * Fixed at construction; getActionId reports it to the navigator.
         */
        private final int actionId;

        Action(int actionId) {
            this.actionId = actionId;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Builds a new empty Bundle on each call rather than sharing one.
            return new Bundle();
        }

        @Override
        public int getActionId() {
            return actionId;
        }
    }
}
