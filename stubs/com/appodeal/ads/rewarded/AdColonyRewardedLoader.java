// Stand-in for the Appodeal SDK's rewarded video loader of AdColonyAdapter: plain placeholder, no ad network.
package com.appodeal.ads.rewarded;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdColonyRewardedLoader extends VideoAdLoader {
    public static List<String> zoneIds = new ArrayList<>();

    public AdColonyRewardedLoader(AdNetworkBase network) {
        super(network);
    }
}
