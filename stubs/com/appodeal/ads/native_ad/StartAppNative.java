// Stand-in for the Appodeal SDK's native loader of StartAppNetwork: plain placeholder, no ad network.
package com.appodeal.ads.native_ad;

import android.app.Activity;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.NativeAdRequest;

public class StartAppNative extends NativeAdRequest {
    public StartAppNative(AdNetworkBase network) {
        super(network);
    }

    @Override
    public void loadAd(Activity activity, int slotId, int priority, int count) {
    }
}
