// Stand-in for the Appodeal SDK's interstitial loader of MobVistaNetwork: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class MobVistaInterstitialLoader extends InterstitialAdFactory {
    public MobVistaInterstitialLoader(AdNetworkBase network) {
        super(network);
    }
}
