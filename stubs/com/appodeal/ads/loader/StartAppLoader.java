// Stand-in for the Appodeal SDK's rewarded video loader of StartAppNetwork: plain placeholder, no ad network.
package com.appodeal.ads.loader;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

public class StartAppLoader extends AdLoader2 {
    public StartAppLoader(AdNetworkBase network) {
        super(network);
    }
}
