// Stand-in for the Appodeal SDK's video loader of AppLovinNetwork: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class AppLovinVideo extends AdLoader2 {
    public AppLovinVideo(AdNetworkBase network) {
        super(network);
    }
}
