// Stand-in for the Appodeal SDK's rewarded video loader of StartAppNetwork: plain placeholder, no ad network.
package com.appodeal.ads.loader;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

public class StartAppLoader extends VideoAdLoader {
    public StartAppLoader(AdNetworkBase network) {
        super(network);
    }
}
