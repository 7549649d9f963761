// Stand-in for the Appodeal SDK's rewarded video loader of DebugNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class DebugFullscreenFactory extends VideoAdLoader {
    public DebugFullscreenFactory(AdNetworkBase network) {
        super(network);
    }
}
