// Stand-in for the Appodeal SDK's rewarded video loader of InMobiNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class InMobiFullscreenFactory extends AdLoader2 {
    public InMobiFullscreenFactory(AdNetworkBase network) {
        super(network);
    }
}
