// Stand-in for the Appodeal SDK's rewarded video loader of ChartboostNetwork: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class ChartboostRewarded extends AdLoader2 {
    public ChartboostRewarded(AdNetworkBase network) {
        super(network);
    }
}
