// Stand-in for the Appodeal SDK's rewarded video loader of MyTargetNetwork: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdFactory;

public class MyTargetRewardedLoader extends VideoAdFactory {
    public MyTargetRewardedLoader(AdNetworkBase network) {
        super(network);
    }
}
