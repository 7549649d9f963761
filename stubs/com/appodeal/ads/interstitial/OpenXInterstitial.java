// Stand-in for the Appodeal SDK's interstitial loader of OpenXNetwork: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class OpenXInterstitial extends InterstitialAdFactory {
    public OpenXInterstitial(AdNetworkBase network) {
        super(network);
    }
}
