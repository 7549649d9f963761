// Stand-in for the Appodeal SDK's video loader of InMobiNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class InMobiVideoFactory extends VideoAdLoader {
    public InMobiVideoFactory(AdNetworkBase network) {
        super(network);
    }
}
