// Stand-in for the ironSource SDK's preferences helper (renamed vendor.ads here): plain
// placeholder that keeps the offerwall credit time stamps in memory.
package vendor.ads.core.utils;

import java.util.HashMap;
import java.util.Map;

public final class PreferencesHelper {

    private static PreferencesHelper instance;

    private final Map<String, String> timeStamps = new HashMap<>();

    public static synchronized PreferencesHelper getInstance() {
        if (instance == null) {
            instance = new PreferencesHelper();
        }
        return instance;
    }

    public synchronized boolean saveTimeStamp(String key, String value, String signature) {
        timeStamps.put(key, value);
        return true;
    }
}
