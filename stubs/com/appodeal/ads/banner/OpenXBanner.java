// Stand-in for the Appodeal SDK's banner loader of OpenXNetwork: plain placeholder, no ad network.
package com.appodeal.ads.banner;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.BannerAdFactory;

public class OpenXBanner extends BannerAdFactory {
    public OpenXBanner(AdNetworkBase network) {
        super(network);
    }
}
