// Stand-in for the Appodeal SDK's video settings: plain placeholder, no ad server.
package com.appodeal.ads;

import org.json.JSONObject;

class VideoConfig {
    /** Mute the video when the ringer is silent. */
    static boolean muteIfSilent;
    /** The music volume saved before muting. */
    static int savedMusicVolume;

    /** The waterfall cache timeout in ms; null means none. */
    static long getCacheTimeoutMs(Integer waterfallCacheTimeout) {
        return waterfallCacheTimeout != null ? waterfallCacheTimeout * 1000L : 0L;
    }

    static void update(JSONObject response) {
        muteIfSilent = response.optBoolean("mute_if_silent", muteIfSilent);
    }
}
