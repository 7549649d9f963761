// Stand-in for the Appodeal SDK's video loader of ChartboostNetwork: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class ChartboostVideo extends AdLoader2 {
    public ChartboostVideo(AdNetworkBase network) {
        super(network);
    }
}
