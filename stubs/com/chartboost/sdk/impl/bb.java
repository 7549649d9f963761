// Stand-in for the Chartboost SDK's internal impression bb: plain placeholder, no ad network.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.Model.c;

public class bb {
    public boolean f() {
        return false;
    }

    public c e() {
        return null;
    }
}
