// Stand-in for the AdColony SDK's AdColonyAdOptions: plain placeholder, no ad network.
package com.adcolony.sdk;

public class AdColonyAdOptions {
    public AdColonyAdOptions setUserMetadata(AdColonyUserMetadata metadata) {
        return this;
    }
}
