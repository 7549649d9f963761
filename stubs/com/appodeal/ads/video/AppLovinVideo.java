// Stand-in for the Appodeal SDK's video loader of AppLovinNetwork: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class AppLovinVideo extends VideoAdLoader {
    public AppLovinVideo(AdNetworkBase network) {
        super(network);
    }
}
