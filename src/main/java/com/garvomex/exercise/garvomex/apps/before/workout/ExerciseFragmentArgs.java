/*
 * Unpacks the exercise screen's arguments from a Bundle: an exercise index that defaults to 0, a
 * required category type, and a day number that defaults to 1. fromBundle is the only way to get
 * an instance. The getters, equals and hashCode read the fields that fromBundle filled.
 */
package com.garvomex.exercise.garvomex.apps.before.workout;

import android.os.Bundle;
import androidx.annotation.NonNull;

public class ExerciseFragmentArgs {
    private int indexExercise = 0;

    private String categoryType;

    private int numberDay = 1;

    private ExerciseFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ExerciseFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ExerciseFragmentArgs __result = new ExerciseFragmentArgs();
        // Sets the class loader the bundle uses to unparcel its contents before any value is read.
        bundle.setClassLoader(ExerciseFragmentArgs.class.getClassLoader());
        // The ints are optional: when a key is absent the field keeps its default, so a bundle
        // holding only category_type "x" yields index 0 and day 1.
        if (bundle.containsKey("index_exercise")) {
            __result.indexExercise = bundle.getInt("index_exercise");
        }
        // category_type is required: an absent key or a null value throws, so getCategoryType
        // never returns null for an object built here.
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

    public int getIndexExercise() {
        return indexExercise;
    }

    @NonNull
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
        ExerciseFragmentArgs that = (ExerciseFragmentArgs) object;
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
        __result = 31 * __result + indexExercise;
        __result = 31 * __result + (categoryType != null ? categoryType.hashCode() : 0);
        __result = 31 * __result + numberDay;
        return __result;
    }
}
