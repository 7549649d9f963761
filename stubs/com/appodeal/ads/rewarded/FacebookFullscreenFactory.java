// Stand-in for the Appodeal SDK's rewarded video loader of FacebookNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class FacebookFullscreenFactory extends AdLoader2 {
    public FacebookFullscreenFactory(AdNetworkBase network) {
        super(network);
    }
}
