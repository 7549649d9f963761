// Stand-in for the Appodeal SDK's rewarded video loader of MraidNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class MraidFullscreenFactory extends VideoAdLoader {
    public MraidFullscreenFactory(AdNetworkBase network) {
        super(network);
    }
}
