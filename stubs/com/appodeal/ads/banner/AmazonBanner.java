// Stand-in for the Appodeal SDK's banner loader of AmazonNetwork: plain placeholder, no ad network.
package com.appodeal.ads.banner;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.BannerAdFactory;

public class AmazonBanner extends BannerAdFactory {
    public AmazonBanner(AdNetworkBase network) {
        super(network);
    }
}
