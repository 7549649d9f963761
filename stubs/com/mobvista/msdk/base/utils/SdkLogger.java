// Stand-in for the Mobvista SDK's SdkLogger: writes to android.util.Log.
package com.mobvista.msdk.base.utils;

import android.util.Log;

public final class SdkLogger {

    private SdkLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
