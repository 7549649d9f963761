// Stand-in for the Appodeal SDK's rewarded video loader of AdMobNetwork: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class AdMobRewarded extends VideoAdLoader {
    public AdMobRewarded(AdNetworkBase network) {
        super(network);
    }
}
