// Stand-in for the Appodeal SDK's rewarded video loader of MraidVideoNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class MraidVideoFullscreenFactory extends VideoAdLoader {
    public MraidVideoFullscreenFactory(AdNetworkBase network) {
        super(network);
    }
}
