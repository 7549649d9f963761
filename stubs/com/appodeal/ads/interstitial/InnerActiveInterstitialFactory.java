// Stand-in for the Appodeal SDK's interstitial loader of InnerActiveNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class InnerActiveInterstitialFactory extends InterstitialAdFactory {
    public InnerActiveInterstitialFactory(AdNetworkBase network) {
        super(network);
    }
}
