// Stand-in for the Appodeal SDK's video loader of TapjoyAdapter: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class TapjoyVideoLoader extends VideoAdLoader {
    public TapjoyVideoLoader(AdNetworkBase network) {
        super(network);
    }
}
