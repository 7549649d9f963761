// Stand-in for the Appodeal SDK's rewarded video loader of VungleAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class VungleRewardedLoader extends AdLoader2 {
    public VungleRewardedLoader(AdNetworkBase network) {
        super(network);
    }
}
