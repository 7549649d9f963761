// Stand-in for the Appodeal SDK's MREC loader of StartAppNetwork: plain placeholder, no ad network.
package com.appodeal.ads.media;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.MediaAdFactory;

public class StartAppMedia extends MediaAdFactory {
    public StartAppMedia(AdNetworkBase network) {
        super(network);
    }
}
