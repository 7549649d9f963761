// Stand-in for the Appodeal SDK's video loader of AdColonyAdapter: plain placeholder, no ad network.
package com.appodeal.ads.video;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdLoader2;

import java.util.ArrayList;
import java.util.List;

public class AdColonyVideoLoader extends AdLoader2 {
    public static List<String> zoneIds = new ArrayList<>();

    public AdColonyVideoLoader(AdNetworkBase network) {
        super(network);
    }
}
