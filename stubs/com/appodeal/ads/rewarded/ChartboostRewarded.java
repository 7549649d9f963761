// Stand-in for the Appodeal SDK's rewarded video loader of ChartboostNetwork: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class ChartboostRewarded extends VideoAdLoader {
    public ChartboostRewarded(AdNetworkBase network) {
        super(network);
    }
}
