// Stand-in for the Appodeal SDK's cached waterfall session: plain placeholder, no ad server.
package com.appodeal.ads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CacheSession {
    final List<JSONObject> ads;
    final List<JSONObject> precache;

    CacheSession(List<JSONObject> ads, List<JSONObject> precache, int adType, JSONArray networks) {
        this.ads = new ArrayList<>(ads);
        this.precache = new ArrayList<>(precache);
    }

    /** Rewinds the session. */
    void rewind() {
    }
}
