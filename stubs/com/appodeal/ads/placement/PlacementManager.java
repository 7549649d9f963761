// Stand-in for the Appodeal SDK's placement.PlacementManager: plain placeholder, no ad server.
package com.appodeal.ads.placement;

public class PlacementManager {
    private static final Placement DEFAULT = new Placement("default");

    public static Placement getDefault() {
        return DEFAULT;
    }
}
