// Stand-in for the Chartboost SDK's CBError: plain placeholder, no ad network.
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {
        INTERNAL, NO_AD_FOUND
    }
}
