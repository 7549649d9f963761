// Stand-in for the Appodeal SDK's video loader of VastAdapter: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class VastVideoLoader extends VideoAdLoader {
    public VastVideoLoader(AdNetworkBase network) {
        super(network);
    }
}
