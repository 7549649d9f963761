// Stand-in for the Appodeal SDK's rewarded video loader of FacebookNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class FacebookFullscreenFactory extends VideoAdLoader {
    public FacebookFullscreenFactory(AdNetworkBase network) {
        super(network);
    }
}
