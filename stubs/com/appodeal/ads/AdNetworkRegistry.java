// Stand-in for the Appodeal SDK's AdNetworkRegistry: plain placeholder, no ad server. Keeps the
// adapters that a registry's init registers, in order, by network name.
package com.appodeal.ads;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AdNetworkRegistry {
    final Map<String, AdNetworkBase> adapters = new LinkedHashMap<>();

    abstract AdNetworkRegistry init(Context context);

    /**
     * Creates the adapter from its descriptor; a network that is not supported, or whose name is
     * already taken, is left out.
     */
    void register(Context context, AdNetworkInfo info) {
        AdNetworkBase adapter = info.createNetwork();
        if (adapter != null && adapter.isSupported() && !adapters.containsKey(info.getName())) {
            adapters.put(info.getName(), adapter);
        }
    }

    public AdNetworkBase get(String name) {
        return adapters.get(name);
    }
}
