// Stand-in for the Appodeal SDK's rewarded video loader of VpaidAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class VpaidRewardedLoader extends VideoAdLoader {
    public VpaidRewardedLoader(AdNetworkBase network) {
        super(network);
    }
}
