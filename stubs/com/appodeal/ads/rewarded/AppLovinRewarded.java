// Stand-in for the Appodeal SDK's rewarded video loader of AppLovinNetwork: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class AppLovinRewarded extends VideoAdLoader {
    public AppLovinRewarded(AdNetworkBase network) {
        super(network);
    }
}
