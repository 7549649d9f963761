// Stand-in for the Appodeal SDK's video loader of MyTargetNetwork: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdFactory;

public class MyTargetVideoLoader extends VideoAdFactory {
    public MyTargetVideoLoader(AdNetworkBase network) {
        super(network);
    }
}
