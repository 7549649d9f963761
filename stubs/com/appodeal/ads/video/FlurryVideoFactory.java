// Stand-in for the Appodeal SDK's video loader of FlurryNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class FlurryVideoFactory extends AdLoader2 {
    public FlurryVideoFactory(AdNetworkBase network) {
        super(network);
    }
}
