// Stand-in for the Appodeal SDK's video loader of VungleAdapter: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class VungleVideoLoader extends AdLoader2 {
    public VungleVideoLoader(AdNetworkBase network) {
        super(network);
    }
}
