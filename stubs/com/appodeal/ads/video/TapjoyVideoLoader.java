// Stand-in for the Appodeal SDK's video loader of TapjoyAdapter: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class TapjoyVideoLoader extends AdLoader2 {
    public TapjoyVideoLoader(AdNetworkBase network) {
        super(network);
    }
}
