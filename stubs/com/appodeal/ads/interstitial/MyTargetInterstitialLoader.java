// Stand-in for the Appodeal SDK's interstitial loader of MyTargetNetwork: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class MyTargetInterstitialLoader extends InterstitialAdFactory {
    public MyTargetInterstitialLoader(AdNetworkBase network) {
        super(network);
    }
}
