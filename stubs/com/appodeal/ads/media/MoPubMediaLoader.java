// Stand-in for the Appodeal SDK's MREC loader of MoPubNetwork: plain placeholder, no ad network.
package com.appodeal.ads.media;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.MediaAdFactory;

public class MoPubMediaLoader extends MediaAdFactory {
    public MoPubMediaLoader(AdNetworkBase network) {
        super(network);
    }
}
