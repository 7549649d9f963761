// Stand-in for the Appodeal SDK's banner loader of MeldeZoNetwork: plain placeholder, no ad network.
package com.appodeal.ads.banner;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.BannerAdFactory;

public class AppodealXBanner extends BannerAdFactory {
    public AppodealXBanner(AdNetworkBase network) {
        super(network);
    }
}
