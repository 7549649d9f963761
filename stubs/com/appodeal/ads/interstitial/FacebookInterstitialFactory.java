// Stand-in for the Appodeal SDK's interstitial loader of FacebookNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class FacebookInterstitialFactory extends InterstitialAdFactory {
    public FacebookInterstitialFactory(AdNetworkBase network) {
        super(network);
    }
}
