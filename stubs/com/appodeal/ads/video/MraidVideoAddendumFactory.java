// Stand-in for the Appodeal SDK's video loader of MraidVideoNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class MraidVideoAddendumFactory extends AdLoader2 {
    public MraidVideoAddendumFactory(AdNetworkBase network) {
        super(network);
    }
}
