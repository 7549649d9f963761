// Stand-in for the Appodeal SDK's native loader of AppodealNetwork: plain placeholder, no ad network.
// Fetches the ads at the waterfall entry's "url" with NativeAdLoader, then loads and checks their
// assets (prepareAds); no ads is a no-fill.
package com.appodeal.ads.native_ad;

import android.app.Activity;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.NativeAdWrapper;
import com.appodeal.ads.networks.nativeads.NativeAdLoader;

import java.util.ArrayList;

import org.json.JSONArray;

public class AppodealNative extends NativeAdRequest implements NativeAdLoader.ResultListener {
    private static int nextId;

    public AppodealNative(AdNetworkBase network) {
        super(network);
    }

    /** Loads the ads of the slot. */
    @Override
    public void loadAd(Activity activity, int slotId, int priority, int count) {
        new NativeAdLoader(this, slotId, priority, Native.getParams(slotId).optString("url", null), count).load();
    }

    @Override
    public void onAdsReceived(JSONArray ads, int slotId, int priority, int count) {
        this.ads = new ArrayList<NativeAd>();
        for (int i = 0; i < ads.length() && i < count; i++) {
            this.ads.add(new NativeAdWrapper(++nextId, ads.optJSONObject(i)));
        }
        prepareAds(slotId, priority);
    }

    @Override
    public void onNoAds(int slotId, int priority) {
        Native.getController().onNativeNoFill(slotId, priority, this);
    }
}
