// Stand-in for the Appodeal SDK's interstitial loader of DebugNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class DebugInterstitialFactory extends InterstitialAdFactory {
    public DebugInterstitialFactory(AdNetworkBase network) {
        super(network);
    }
}
