// Stand-in for the Appodeal SDK's banner loader of MyTargetNetwork: plain placeholder, no ad network.
package com.appodeal.ads.banner;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.BannerAdFactory;

public class MyTargetBannerLoader extends BannerAdFactory {
    public MyTargetBannerLoader(AdNetworkBase network) {
        super(network);
    }
}
