// Stand-in for the ironSource SDK's AdInfo: plain placeholder holding the ad count of an init.
package com.ironsource.sdk.data;

public class AdInfo {

    private final String adCount;

    public AdInfo(String adCount) {
        this.adCount = adCount;
    }

    public String getAdCount() {
        return adCount;
    }
}
