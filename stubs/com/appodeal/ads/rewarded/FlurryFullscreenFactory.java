// Stand-in for the Appodeal SDK's rewarded video loader of FlurryNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class FlurryFullscreenFactory extends VideoAdLoader {
    public FlurryFullscreenFactory(AdNetworkBase network) {
        super(network);
    }
}
