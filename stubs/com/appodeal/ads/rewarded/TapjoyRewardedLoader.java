// Stand-in for the Appodeal SDK's rewarded video loader of TapjoyAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class TapjoyRewardedLoader extends AdLoader2 {
    public TapjoyRewardedLoader(AdNetworkBase network) {
        super(network);
    }
}
