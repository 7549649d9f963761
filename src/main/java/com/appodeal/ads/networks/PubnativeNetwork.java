/*
 * Describes the "pubnative" network, which offers native ads only. The info class gives the name
 * and creates the network, and createNativeLoader wraps that network in a fresh PubnativeNative
 * built with the caller's precache flag, leaving every other list and loader to the base classes.
 */
package com.appodeal.ads.networks;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.native_ad.PubnativeNative;

public class PubnativeNetwork extends AdNetworkBase {
    public PubnativeNetwork(AdNetworkInfo adNetworkInfo) {
        super(adNetworkInfo);
    }

    public static class PubnativeNetworkInfo extends AdNetworkInfo {
        @Override
        public String getName() {
            return "pubnative";
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new PubnativeNetwork(this);
        }
    }

    @Override
    public NativeAdRequest createNativeLoader(boolean precache) {
        return new PubnativeNative(this).build(precache);
    }
}
