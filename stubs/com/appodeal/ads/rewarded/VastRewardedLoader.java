// Stand-in for the Appodeal SDK's rewarded video loader of VastAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class VastRewardedLoader extends AdLoader2 {
    public VastRewardedLoader(AdNetworkBase network) {
        super(network);
    }
}
