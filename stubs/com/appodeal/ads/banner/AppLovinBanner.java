// Stand-in for the Appodeal SDK's banner loader of AppLovinNetwork: plain placeholder, no ad network.
package com.appodeal.ads.banner;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.BannerAdFactory;

public class AppLovinBanner extends BannerAdFactory {
    public AppLovinBanner(AdNetworkBase network) {
        super(network);
    }
}
