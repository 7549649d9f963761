// Stand-in for the Appodeal SDK's rewarded video loader of InMobiNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class InMobiFullscreenFactory extends VideoAdLoader {
    public InMobiFullscreenFactory(AdNetworkBase network) {
        super(network);
    }
}
