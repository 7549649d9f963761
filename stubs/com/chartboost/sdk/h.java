// Stand-in for the Chartboost SDK's internal class h: plain placeholder, no ad network.
package com.chartboost.sdk;

public class h {
    /** The in-play controller; fields are read by name. */
    public c q;

    public static h a() {
        return null;
    }
}
