// Stand-in for the Appodeal SDK's native loader of AdColonyAdapter: plain placeholder, no ad network.
package com.appodeal.ads.native_ad;

import android.app.Activity;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.NativeAdRequest;

import java.util.ArrayList;
import java.util.List;

public class AdColonyNativeLoader extends NativeAdRequest {
    public static List<String> zoneIds = new ArrayList<>();

    public AdColonyNativeLoader(AdNetworkBase network) {
        super(network);
    }

    @Override
    public void loadAd(Activity activity, int slotId, int priority, int count) {
    }
}
