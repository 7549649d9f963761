// Stand-in for the Appodeal SDK's banner loader of SmaatoNetwork: plain placeholder, no ad network.
package com.appodeal.ads.banner;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.BannerAdFactory;

public class SmaatoBanner extends BannerAdFactory {
    public SmaatoBanner(AdNetworkBase network) {
        super(network);
    }
}
