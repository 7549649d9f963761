// Stand-in for the Appodeal SDK's MREC loader of InMobiNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.media;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.MediaAdFactory;

public class InMobiMediaFactory extends MediaAdFactory {
    public InMobiMediaFactory(AdNetworkBase network) {
        super(network);
    }
}
