// Stand-in for the Appodeal SDK's banner loader of StartAppNetwork: plain placeholder, no ad network.
package com.appodeal.ads.banner;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.BannerAdFactory;

public class StartAppBanner extends BannerAdFactory {
    public StartAppBanner(AdNetworkBase network) {
        super(network);
    }
}
