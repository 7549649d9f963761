// Stand-in for the AdColony SDK's AdColonyAppOptions: plain placeholder, no ad network.
package com.adcolony.sdk;

/**
 * Setters drop their values, unlike AdColony's, which store them.
 */
public class AdColonyAppOptions {
    public AdColonyAppOptions setOriginStore(String originStore) {
        return this;
    }

    public AdColonyAppOptions setGDPRConsentString(String consent) {
        return this;
    }

    public AdColonyAppOptions setGDPRRequired(boolean required) {
        return this;
    }

    public AdColonyAppOptions setOption(String key, boolean value) {
        return this;
    }

    public AdColonyAppOptions setAppVersion(String version) {
        return this;
    }
}
