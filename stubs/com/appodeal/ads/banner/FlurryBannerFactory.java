// Stand-in for the Appodeal SDK's banner loader of FlurryNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.banner;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.BannerAdFactory;

public class FlurryBannerFactory extends BannerAdFactory {
    public FlurryBannerFactory(AdNetworkBase network) {
        super(network);
    }
}
