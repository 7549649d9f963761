// Stand-in for the Appodeal SDK's MREC loader of AppLovinNetwork: plain placeholder, no ad network.
package com.appodeal.ads.media;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.MediaAdFactory;

public class AppLovinMedia extends MediaAdFactory {
    public AppLovinMedia(AdNetworkBase network) {
        super(network);
    }
}
