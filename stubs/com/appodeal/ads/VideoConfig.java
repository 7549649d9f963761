// Stand-in for the Appodeal SDK's video settings: plain placeholder, no ad server.
package com.appodeal.ads;

import org.json.JSONObject;

class VideoConfig {
    /** Mute the video when the ringer is silent. */
    static boolean d;
    /** The music volume saved before muting. */
    static int e;

    /** The waterfall cache timeout in ms; null means none. */
    static long a(Integer waterfallCacheTimeout) {
        return waterfallCacheTimeout != null ? waterfallCacheTimeout * 1000L : 0L;
    }

    static void a(JSONObject response) {
        d = response.optBoolean("mute_if_silent", d);
    }
}
