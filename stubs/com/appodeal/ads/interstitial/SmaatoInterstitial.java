// Stand-in for the Appodeal SDK's interstitial loader of SmaatoNetwork: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class SmaatoInterstitial extends InterstitialAdFactory {
    public SmaatoInterstitial(AdNetworkBase network) {
        super(network);
    }
}
