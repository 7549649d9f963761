// Stand-in for the Chartboost SDK's internal d_2 (its class d, as ChartboostNetwork spells it): plain placeholder, no ad network.
package com.chartboost.sdk;

import com.chartboost.sdk.impl.bb;

public class d_2 {
    public bb a() {
        return null;
    }
}
