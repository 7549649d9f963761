// Stand-in for the Appodeal SDK's interstitial loader of StartAppNetwork: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class StartAppInterstitial extends InterstitialAdFactory {
    public StartAppInterstitial(AdNetworkBase network) {
        super(network);
    }
}
