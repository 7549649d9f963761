// Stand-in for the Appodeal SDK's MREC loader of InnerActiveNetworkAdapter: plain placeholder, no ad network.
package com.appodeal.ads.media;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.MediaAdFactory;

public class InnerActiveMediaFactory extends MediaAdFactory {
    public InnerActiveMediaFactory(AdNetworkBase network) {
        super(network);
    }
}
