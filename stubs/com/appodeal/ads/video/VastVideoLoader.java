// Stand-in for the Appodeal SDK's video loader of VastAdapter: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class VastVideoLoader extends AdLoader2 {
    public VastVideoLoader(AdNetworkBase network) {
        super(network);
    }
}
