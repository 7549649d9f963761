// Stand-in for the Appodeal SDK's interstitial loader of ChartboostNetwork: plain placeholder, no ad network.
package com.appodeal.ads.interstitial;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;

public class ChartboostInterstitial extends InterstitialAdFactory {
    public ChartboostInterstitial(AdNetworkBase network) {
        super(network);
    }
}
