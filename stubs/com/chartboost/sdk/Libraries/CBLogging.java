// Stand-in for the Chartboost SDK's CBLogging: plain placeholder, no ad network.
package com.chartboost.sdk.Libraries;

public class CBLogging {
    public enum Level {
        NONE, INTEGRATION, ALL
    }
}
