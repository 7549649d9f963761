// Stand-in for the Appodeal SDK's interstitial loader of AdMobNetwork: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class AdMobInterstitial extends InterstitialAdFactory {
    public AdMobInterstitial(AdNetworkBase network) {
        super(network);
    }
}
