// Stand-in for the Appodeal SDK's placement.Placement: plain placeholder, no ad server. No show
// limits.
package com.appodeal.ads.placement;

import com.appodeal.ads.AdRequestBase;

public class Placement {
    private final String name;

    public Placement(String name) {
        this.name = name;
    }

    /** The placement name. */
    public String getName() {
        return name;
    }

    /** Whether the ad type may be shown here for the request. */
    public boolean canShow(int adType, AdRequestBase request) {
        return true;
    }

    /** Counts a show of the ad type. */
    public void countShow(int adType) {
    }
}
