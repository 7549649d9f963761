// Stand-in for the Appodeal SDK's MREC loader of AdMobNetwork: plain placeholder, no ad network.
package com.appodeal.ads.media;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.MediaAdFactory;

public class AdMobMedia extends MediaAdFactory {
    public AdMobMedia(AdNetworkBase network) {
        super(network);
    }
}
