// Stand-in for the Appodeal SDK's MREC loader of MyTargetNetwork: plain placeholder, no ad network.
package com.appodeal.ads.media;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.MediaAdFactory;

public class MyTargetMediaLoader extends MediaAdFactory {
    public MyTargetMediaLoader(AdNetworkBase network) {
        super(network);
    }
}
