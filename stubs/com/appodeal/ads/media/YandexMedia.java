// Stand-in for the Appodeal SDK's MREC loader of YandexNetwork: plain placeholder, no ad network.
package com.appodeal.ads.media;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.MediaAdFactory;

public class YandexMedia extends MediaAdFactory {
    public YandexMedia(AdNetworkBase network) {
        super(network);
    }
}
