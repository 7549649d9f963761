// Stand-in for the Appodeal SDK's video loader of MeldeZoNetwork: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class AppodealXVideo extends AdLoader2 {
    public AppodealXVideo(AdNetworkBase network) {
        super(network);
    }
}
