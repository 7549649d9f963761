// Stand-in for the Appodeal SDK's banner loader of AdMobNetwork: plain placeholder, no ad network.
package com.appodeal.ads.banner;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.BannerAdFactory;

public class AdMobBanner extends BannerAdFactory {
    public AdMobBanner(AdNetworkBase network) {
        super(network);
    }
}
