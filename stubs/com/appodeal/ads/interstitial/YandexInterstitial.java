// Stand-in for the Appodeal SDK's interstitial loader of YandexNetwork: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class YandexInterstitial extends InterstitialAdFactory {
    public YandexInterstitial(AdNetworkBase network) {
        super(network);
    }
}
