// Stand-in for the Appodeal SDK's interstitial loader of AppNexusNetwork: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class AppNexusInterstitial extends InterstitialAdFactory {
    public AppNexusInterstitial(AdNetworkBase network) {
        super(network);
    }
}
