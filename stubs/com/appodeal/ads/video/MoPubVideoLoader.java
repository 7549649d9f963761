// Stand-in for the Appodeal SDK's video loader of MoPubNetwork: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdFactory;

public class MoPubVideoLoader extends VideoAdFactory {
    public MoPubVideoLoader(AdNetworkBase network) {
        super(network);
    }
}
