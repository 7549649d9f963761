// Stand-in for the Appodeal SDK's rewarded video loader of VastAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class VastRewardedLoader extends VideoAdLoader {
    public VastRewardedLoader(AdNetworkBase network) {
        super(network);
    }
}
