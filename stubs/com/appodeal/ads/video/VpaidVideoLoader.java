// Stand-in for the Appodeal SDK's video loader of VpaidAdapter: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class VpaidVideoLoader extends AdLoader2 {
    public VpaidVideoLoader(AdNetworkBase network) {
        super(network);
    }
}
