// Stand-in for the Appodeal SDK's video loader of MobVistaNetwork: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdFactory;

public class MobVistaVideoLoader extends VideoAdFactory {
    public MobVistaVideoLoader(AdNetworkBase network) {
        super(network);
    }
}
