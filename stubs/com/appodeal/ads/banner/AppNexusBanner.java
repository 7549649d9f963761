// Stand-in for the Appodeal SDK's banner loader of AppNexusNetwork: plain placeholder, no ad network.
package com.appodeal.ads.banner;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.BannerAdFactory;

public class AppNexusBanner extends BannerAdFactory {
    public AppNexusBanner(AdNetworkBase network) {
        super(network);
    }
}
