// Stand-in for the Appodeal SDK's MREC loader of MraidNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.media;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.MediaAdFactory;

public class MraidMediaFactory extends MediaAdFactory {
    public MraidMediaFactory(AdNetworkBase network) {
        super(network);
    }
}
