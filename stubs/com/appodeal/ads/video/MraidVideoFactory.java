// Stand-in for the Appodeal SDK's video loader of MraidNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class MraidVideoFactory extends VideoAdLoader {
    public MraidVideoFactory(AdNetworkBase network) {
        super(network);
    }
}
