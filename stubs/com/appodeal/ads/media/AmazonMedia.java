// Stand-in for the Appodeal SDK's MREC loader of AmazonNetwork: plain placeholder, no ad network.
package com.appodeal.ads.media;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.MediaAdFactory;

public class AmazonMedia extends MediaAdFactory {
    public AmazonMedia(AdNetworkBase network) {
        super(network);
    }
}
