// Stand-in for the Chartboost SDK's internal h_2 (its class h, as ChartboostNetwork spells it): plain placeholder, no ad network.
package com.chartboost.sdk;

public class h_2 {
    /** The in-play controller; fields are read by name. */
    public c_2 q;

    public static h_2 a() {
        return null;
    }
}
