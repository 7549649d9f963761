// Stand-in for the Appodeal SDK's interstitial loader of FlurryNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class FlurryInterstitialFactory extends InterstitialAdFactory {
    public FlurryInterstitialFactory(AdNetworkBase network) {
        super(network);
    }
}
