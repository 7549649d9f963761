// Stand-in for the Appodeal SDK's video loader of VpaidAdapter: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class VpaidVideoLoader extends VideoAdLoader {
    public VpaidVideoLoader(AdNetworkBase network) {
        super(network);
    }
}
