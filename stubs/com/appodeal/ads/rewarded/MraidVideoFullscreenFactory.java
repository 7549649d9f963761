// Stand-in for the Appodeal SDK's rewarded video loader of MraidVideoNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class MraidVideoFullscreenFactory extends AdLoader2 {
    public MraidVideoFullscreenFactory(AdNetworkBase network) {
        super(network);
    }
}
