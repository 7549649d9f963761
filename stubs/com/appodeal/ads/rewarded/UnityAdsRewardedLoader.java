// Stand-in for the Appodeal SDK's rewarded video loader of UnityAdsAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class UnityAdsRewardedLoader extends AdLoader2 {
    public UnityAdsRewardedLoader(AdNetworkBase network) {
        super(network);
    }
}
