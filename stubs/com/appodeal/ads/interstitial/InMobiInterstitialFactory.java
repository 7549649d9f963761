// Stand-in for the Appodeal SDK's interstitial loader of InMobiNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class InMobiInterstitialFactory extends InterstitialAdFactory {
    public InMobiInterstitialFactory(AdNetworkBase network) {
        super(network);
    }
}
