// Stand-in for the Ogury (presage) SDK's Utils: the device timezone and a comma join.
package io.presage.util;

import android.text.TextUtils;

import java.util.TimeZone;

public final class Utils {

    private Utils() {
    }

    public static String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    public static String join(String[] values) {
        return TextUtils.join(",", values);
    }
}
