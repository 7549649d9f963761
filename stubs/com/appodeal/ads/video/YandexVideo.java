// Stand-in for the Appodeal SDK's video loader of YandexNetwork: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class YandexVideo extends VideoAdLoader {
    public YandexVideo(AdNetworkBase network) {
        super(network);
    }
}
