// Stand-in for the Appodeal SDK's rewarded video loader of MraidNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class MraidFullscreenFactory extends AdLoader2 {
    public MraidFullscreenFactory(AdNetworkBase network) {
        super(network);
    }
}
