// Stand-in for the Appodeal SDK's video loader of StartAppNetwork: plain placeholder, no ad network.
package com.appodeal.ads.extraloader;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class StartAppExtraLoader extends AdLoader2 {
    public StartAppExtraLoader(AdNetworkBase network) {
        super(network);
    }
}
