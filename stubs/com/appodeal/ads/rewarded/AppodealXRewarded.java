// Stand-in for the Appodeal SDK's rewarded video loader of MeldeZoNetwork: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class AppodealXRewarded extends AdLoader2 {
    public AppodealXRewarded(AdNetworkBase network) {
        super(network);
    }
}
