// Stand-in for the Appodeal SDK's rewarded video loader of StartAppNetwork: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class StartAppRewarded extends VideoAdLoader {
    public StartAppRewarded(AdNetworkBase network) {
        super(network);
    }
}
