// Stand-in for the Appodeal SDK's rewarded video loader of MobVistaNetwork: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdFactory;

public class MobVistaRewardedLoader extends VideoAdFactory {
    public MobVistaRewardedLoader(AdNetworkBase network) {
        super(network);
    }
}
