// Stand-in for the Appodeal SDK's interstitial loader of MoPubNetwork: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class MoPubInterstitialLoader extends InterstitialAdFactory {
    public MoPubInterstitialLoader(AdNetworkBase network) {
        super(network);
    }
}
