// Stand-in for the Appodeal SDK's interstitial loader of OguryNetwork: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class OguryInterstitial extends InterstitialAdFactory {
    public OguryInterstitial(AdNetworkBase network) {
        super(network);
    }
}
