/*
 * Turns the Bundle received by the start exercise screen back into typed values. These are an
 * isFirstInit string that defaults to "true", an exercise index that defaults to 0, a required
 * category type, and a day number that defaults to 1. fromBundle is the only way to build an
 * instance: it reads each key it finds and keeps the defaults for the rest. The getters, equals
 * and hashCode work on the filled fields.
 */
package com.garvomex.exercise.garvomex.apps.before.workout;

import android.os.Bundle;
import androidx.annotation.NonNull;

public class StartExerciseFragmentArgs {
    @NonNull
    private String isFirstInit = "true";

    private int indexExercise = 0;

    private String categoryType;

    private int numberDay = 1;

    private StartExerciseFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static StartExerciseFragmentArgs fromBundle(@NonNull Bundle bundle) {
        StartExerciseFragmentArgs __result = new StartExerciseFragmentArgs();
        bundle.setClassLoader(StartExerciseFragmentArgs.class.getClassLoader());
        // isFirstInit is optional, but a key that is present with a null value throws rather than
        // falling back to "true".
        if (bundle.containsKey("isFirstInit")) {
            __result.isFirstInit = bundle.getString("isFirstInit");
            if (__result.isFirstInit == null) {
                throw new IllegalArgumentException("Argument \"isFirstInit\" is marked as non-null but was passed a null value.");
            }
        }
        // A missing index or day leaves 0 or 1 in place, and present values are taken as they are,
        // with no range check.
        if (bundle.containsKey("index_exercise")) {
            __result.indexExercise = bundle.getInt("index_exercise");
        }
        // Without category_type the whole read fails with IllegalArgumentException, so a screen
        // reached with an empty Bundle cannot get an instance.
        if (bundle.containsKey("category_type")) {
            __result.categoryType = bundle.getString("category_type");
            if (__result.categoryType == null) {
                throw new IllegalArgumentException("Argument \"category_type\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"category_type\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("number_day")) {
            __result.numberDay = bundle.getInt("number_day");
        }
        return __result;
    }

    @NonNull
    public String getIsFirstInit() {
        return isFirstInit;
    }

    public int getIndexExercise() {
        return indexExercise;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public int getNumberDay() {
        return numberDay;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        StartExerciseFragmentArgs that = (StartExerciseFragmentArgs) object;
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
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // The order matches equals (isFirstInit, index, category, day), and each step multiplies
        // the running total by 31.
        __result = 31 * __result + (isFirstInit != null ? isFirstInit.hashCode() : 0);
        __result = 31 * __result + indexExercise;
        __result = 31 * __result + (categoryType != null ? categoryType.hashCode() : 0);
        __result = 31 * __result + numberDay;
        return __result;
    }
}
