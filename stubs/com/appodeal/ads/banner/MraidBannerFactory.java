// Stand-in for the Appodeal SDK's banner loader of MraidNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.banner;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.BannerAdFactory;

public class MraidBannerFactory extends BannerAdFactory {
    public MraidBannerFactory(AdNetworkBase network) {
        super(network);
    }
}
