// Stand-in for the Appodeal SDK's rewarded video loader of VungleAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class VungleRewardedLoader extends VideoAdLoader {
    public VungleRewardedLoader(AdNetworkBase network) {
        super(network);
    }
}
