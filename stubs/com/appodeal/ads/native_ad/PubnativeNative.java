// Stand-in for the Appodeal SDK's native loader of PubnativeNetwork: plain placeholder, no ad network.
package com.appodeal.ads.native_ad;

import android.app.Activity;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.NativeAdRequest;

public class PubnativeNative extends NativeAdRequest {
    public PubnativeNative(AdNetworkBase network) {
        super(network);
    }

    @Override
    public void loadAd(Activity activity, int slotId, int priority, int count) {
    }
}
