/*
 * Defines the library's own network, which supplies only a native ad loader built from this
 * instance. Its Provider overrides just the name and createNetwork and leaves activities, required
 * classes and everything else to AdNetworkInfo.
 */
package com.appodeal.ads.networks;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.native_ad.AppodealNative;

public class AppodealNetwork extends AdNetworkBase {

    public AppodealNetwork(AdNetworkInfo adNetworkInfo) {
        super(adNetworkInfo);
    }

    @Override
    public NativeAdRequest createNativeLoader(boolean precache) {
        return new AppodealNative(this).build(precache);
    }

    public static class Provider extends AdNetworkInfo  {
        @Override
        public String getName() {
            return "appodeal";
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new AppodealNetwork(this);
        }
    }
}
