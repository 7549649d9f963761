/*
 * Reads the single required category_type string out of the day screen's argument Bundle and
 * exposes it through a getter. Instances come only from fromBundle because the constructor is
 * private, and they compare by that one value.
 */
package com.garvomex.exercise.garvomex.apps.before.workout;

import android.os.Bundle;
import androidx.annotation.NonNull;

public class DayFragmentArgs {
    private String categoryType;

    private DayFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static DayFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DayFragmentArgs __result = new DayFragmentArgs();
        bundle.setClassLoader(DayFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null both throw IllegalArgumentException, so a
        // returned object always holds a non-null category type.
        if (bundle.containsKey("category_type")) {
            __result.categoryType = bundle.getString("category_type");
            if (__result.categoryType == null) {
                throw new IllegalArgumentException("Argument \"category_type\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"category_type\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getCategoryType() {
        return categoryType;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DayFragmentArgs that = (DayFragmentArgs) object;
        if (categoryType != null ? !categoryType.equals(that.categoryType) : that.categoryType != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Example: for category type "a", whose String hash is 97, the result is 31 * 1 + 97 =
        // 128.
        __result = 31 * __result + (categoryType != null ? categoryType.hashCode() : 0);
        return __result;
    }
}
