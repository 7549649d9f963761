// Stand-in for the Appodeal SDK's rewarded video loader of MoPubNetwork: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdFactory;

public class MoPubRewardedLoader extends VideoAdFactory {
    public MoPubRewardedLoader(AdNetworkBase network) {
        super(network);
    }
}
