// Stand-in for the Appodeal SDK's rewarded video loader of AdMobNetwork: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class AdMobRewarded extends AdLoader2 {
    public AdMobRewarded(AdNetworkBase network) {
        super(network);
    }
}
