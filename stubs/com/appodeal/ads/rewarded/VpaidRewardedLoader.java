// Stand-in for the Appodeal SDK's rewarded video loader of VpaidAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class VpaidRewardedLoader extends AdLoader2 {
    public VpaidRewardedLoader(AdNetworkBase network) {
        super(network);
    }
}
