// Stand-in for the Appodeal SDK's rewarded video loader of TapjoyAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class TapjoyRewardedLoader extends VideoAdLoader {
    public TapjoyRewardedLoader(AdNetworkBase network) {
        super(network);
    }
}
