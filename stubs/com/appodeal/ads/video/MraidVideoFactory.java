// Stand-in for the Appodeal SDK's video loader of MraidNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class MraidVideoFactory extends AdLoader2 {
    public MraidVideoFactory(AdNetworkBase network) {
        super(network);
    }
}
