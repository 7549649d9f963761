// Stand-in for the Appodeal SDK's interstitial loader of AmazonNetwork: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class AmazonInterstitial extends InterstitialAdFactory {
    public AmazonInterstitial(AdNetworkBase network) {
        super(network);
    }
}
