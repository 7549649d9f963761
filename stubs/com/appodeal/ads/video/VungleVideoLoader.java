// Stand-in for the Appodeal SDK's video loader of VungleAdapter: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class VungleVideoLoader extends VideoAdLoader {
    public VungleVideoLoader(AdNetworkBase network) {
        super(network);
    }
}
