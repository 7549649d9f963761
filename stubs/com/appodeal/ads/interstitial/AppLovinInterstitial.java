// Stand-in for the Appodeal SDK's interstitial loader of AppLovinNetwork: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class AppLovinInterstitial extends InterstitialAdFactory {
    public AppLovinInterstitial(AdNetworkBase network) {
        super(network);
    }
}
