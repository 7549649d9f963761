// Stand-in for the Appodeal SDK's banner loader of YandexNetwork: plain placeholder, no ad network.
package com.appodeal.ads.banner;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.BannerAdFactory;

public class YandexBanner extends BannerAdFactory {
    public YandexBanner(AdNetworkBase network) {
        super(network);
    }
}
