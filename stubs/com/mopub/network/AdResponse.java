// Stand-in for the MoPub SDK's AdResponse: plain placeholder, no ad network.
package com.mopub.network;

public class AdResponse {
    public String getImpressionTrackingUrl() {
        return null;
    }

    public String getClickTrackingUrl() {
        return null;
    }
}
