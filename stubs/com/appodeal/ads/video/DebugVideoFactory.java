// Stand-in for the Appodeal SDK's video loader of DebugNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class DebugVideoFactory extends VideoAdLoader {
    public DebugVideoFactory(AdNetworkBase network) {
        super(network);
    }
}
