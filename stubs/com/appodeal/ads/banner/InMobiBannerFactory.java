// Stand-in for the Appodeal SDK's banner loader of InMobiNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.banner;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.BannerAdFactory;

public class InMobiBannerFactory extends BannerAdFactory {
    public InMobiBannerFactory(AdNetworkBase network) {
        super(network);
    }
}
