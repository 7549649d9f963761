// Stand-in for the Appodeal SDK's banner loader of FacebookNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.banner;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.BannerAdFactory;

public class FacebookBannerFactory extends BannerAdFactory {
    public FacebookBannerFactory(AdNetworkBase network) {
        super(network);
    }
}
