// Stand-in for the Chartboost SDK's internal c_2 (its class c, as ChartboostNetwork spells it): plain placeholder, no ad network.
package com.chartboost.sdk;

public class c_2 {
    public d_2 c() {
        return null;
    }
}
