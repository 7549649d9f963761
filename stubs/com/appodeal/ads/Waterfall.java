// Part of the Appodeal SDK stand-in: the waterfall of one ad type ("banner", "mrec",
// "interstitial", "rewarded_video") from the ad server stand-in (EventTracker), walked in order as
// Native walks its slot: each entry goes to the loader that the network named by its "status" gives
// for the type, and an unknown network or a failed load moves on to the next entry. With nothing
// served, the first registered network's loader loads with an empty entry.
package com.appodeal.ads;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

abstract class Waterfall {
    private final AdNetworkRegistry registry;
    private final String type;
    private final List<JSONObject> entries = new ArrayList<>();
    private Activity activity;

    Waterfall(AdNetworkRegistry registry, String type) {
        this.registry = registry;
        this.type = type;
    }

    /** The network's loader for this ad type, or null. */
    abstract AdContainer create(AdNetworkBase network);

    /** Loads the entry; a failure calls next. */
    abstract void load(Activity activity, AdContainer loader, JSONObject entry);

    /** No entry is left to load. */
    abstract void failed();

    void request(Activity activity) {
        this.activity = activity;
        entries.clear();
        registry.init(activity);
        new EventTracker.EventBuilder(activity, 0, type).withCallback(new EventTracker.AdActionCallback() {
            @Override
            public void onCacheLoaded(JSONObject response, int index, String type) {
                JSONArray ads = response.optJSONArray("ads");
                for (int i = 0; ads != null && i < ads.length(); i++) {
                    entries.add(ads.optJSONObject(i));
                }
                if (entries.isEmpty()) {
                    onCacheFailed(index);
                } else {
                    next();
                }
            }

            @Override
            public void onCacheFailed(int index) {
                for (AdNetworkBase network : registry.adapters.values()) {
                    AdContainer loader = create(network);
                    if (loader != null) {
                        load(Waterfall.this.activity, loader, new JSONObject());
                        return;
                    }
                }
                failed();
            }
        }).build().send();
    }

    /** Loads the next entry whose network is registered and has a loader for the type. */
    void next() {
        while (!entries.isEmpty()) {
            JSONObject entry = entries.remove(0);
            AdNetworkBase network = registry.get(entry.optString("status"));
            AdContainer loader = network != null ? create(network) : null;
            if (loader != null) {
                load(activity, loader, entry);
                return;
            }
        }
        failed();
    }
}
