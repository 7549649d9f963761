// Stand-in for the Appodeal SDK's banner loader of MoPubNetwork: plain placeholder, no ad network.
package com.appodeal.ads.banner;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.BannerAdFactory;

public class MoPubBannerLoader extends BannerAdFactory {
    public MoPubBannerLoader(AdNetworkBase network) {
        super(network);
    }
}
