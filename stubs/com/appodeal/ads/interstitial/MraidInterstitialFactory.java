// Stand-in for the Appodeal SDK's interstitial loader of MraidNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class MraidInterstitialFactory extends InterstitialAdFactory {
    public MraidInterstitialFactory(AdNetworkBase network) {
        super(network);
    }
}
