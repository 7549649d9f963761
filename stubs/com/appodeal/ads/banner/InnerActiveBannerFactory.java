// Stand-in for the Appodeal SDK's banner loader of InnerActiveNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.banner;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.BannerAdFactory;

public class InnerActiveBannerFactory extends BannerAdFactory {
    public InnerActiveBannerFactory(AdNetworkBase network) {
        super(network);
    }
}
