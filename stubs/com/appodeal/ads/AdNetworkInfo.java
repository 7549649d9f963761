// Stand-in for the Appodeal SDK's AdNetworkInfo: plain placeholder, no ad server. Describes a
// network to a registry and creates its adapter.
package com.appodeal.ads;

import android.util.Pair;

import java.util.Collections;
import java.util.List;

public abstract class AdNetworkInfo {
    public abstract String getName();

    public String[] getActivities() {
        return new String[0];
    }

    public String[] getRequiredClasses() {
        return new String[0];
    }

    public List<Pair<String, Pair<String, String>>> getServices() {
        return Collections.emptyList();
    }

    public String[] getReceivers() {
        return new String[0];
    }

    public boolean hasCustomInit() {
        return false;
    }

    public abstract AdNetworkBase createNetwork();
}
