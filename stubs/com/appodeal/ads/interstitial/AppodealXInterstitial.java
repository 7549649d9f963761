// Stand-in for the Appodeal SDK's interstitial loader of MeldeZoNetwork: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class AppodealXInterstitial extends InterstitialAdFactory {
    public AppodealXInterstitial(AdNetworkBase network) {
        super(network);
    }
}
