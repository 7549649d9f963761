// Stand-in for the ironSource SDK's logger (renamed vendor.ads here): writes to android.util.Log.
package vendor.ads.core.utils;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
