// Stand-in for the Appodeal SDK's banner loader of DebugNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.banner;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.BannerAdFactory;

public class DebugBannerFactory extends BannerAdFactory {
    public DebugBannerFactory(AdNetworkBase network) {
        super(network);
    }
}
