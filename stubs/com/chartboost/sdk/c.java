// Stand-in for the Chartboost SDK's internal class c: plain placeholder, no ad network.
package com.chartboost.sdk;

public class c {
    public d c() {
        return null;
    }
}
