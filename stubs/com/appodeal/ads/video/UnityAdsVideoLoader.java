// Stand-in for the Appodeal SDK's video loader of UnityAdsAdapter: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class UnityAdsVideoLoader extends VideoAdLoader {
    public UnityAdsVideoLoader(AdNetworkBase network) {
        super(network);
    }
}
