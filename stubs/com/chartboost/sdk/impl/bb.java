// Stand-in for the Chartboost SDK's internal impression bb: plain placeholder, no ad network.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.Model.c_2;

public class bb {
    public boolean f() {
        return false;
    }

    public c_2 e() {
        return null;
    }
}
