// Stand-in for the Appodeal SDK's video loader of MraidVideoNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class MraidVideoAddendumFactory extends VideoAdLoader {
    public MraidVideoAddendumFactory(AdNetworkBase network) {
        super(network);
    }
}
