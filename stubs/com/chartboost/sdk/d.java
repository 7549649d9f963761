// Stand-in for the Chartboost SDK's internal class d: plain placeholder, no ad network.
package com.chartboost.sdk;

import com.chartboost.sdk.impl.bb;

public class d {
    public bb a() {
        return null;
    }
}
