// Stand-in for the Appodeal SDK's MREC loader of FacebookNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.media;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.MediaAdFactory;

public class FacebookMediaFactory extends MediaAdFactory {
    public FacebookMediaFactory(AdNetworkBase network) {
        super(network);
    }
}
