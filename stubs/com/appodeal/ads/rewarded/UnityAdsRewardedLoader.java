// Stand-in for the Appodeal SDK's rewarded video loader of UnityAdsAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class UnityAdsRewardedLoader extends VideoAdLoader {
    public UnityAdsRewardedLoader(AdNetworkBase network) {
        super(network);
    }
}
