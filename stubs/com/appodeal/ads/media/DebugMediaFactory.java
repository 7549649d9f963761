// Stand-in for the Appodeal SDK's MREC loader of DebugNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.media;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.MediaAdFactory;

public class DebugMediaFactory extends MediaAdFactory {
    public DebugMediaFactory(AdNetworkBase network) {
        super(network);
    }
}
