// Stand-in for the Appodeal SDK's native loader of MeldeZoNetwork: hands the load of its ad entry to
// MeldeZo.loadNative (the auction at the entry's "url", with the settings MeldeZoNetwork builds from
// the entry), wraps the ad it gets and prepares it, which reports to the native controller; a
// failed load prepares no ad, which is the controller's no fill.
// Each load first registers MeldeZo's adapters through MeldeZoNetwork.initializeAdapters;
// Native.requestSlot reaches it through loadAd.
package com.appodeal.ads.native_ad;

import android.app.Activity;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.NativeAdWrapper;
import com.appodeal.ads.networks.MeldeZoNetwork;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.MeldeZo;
import com.meldezo.sdk.NativeAd;
import com.meldezo.sdk.NativeListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class AppodealXNative extends NativeAdRequest {
    public AppodealXNative(AdNetworkBase network) {
        super(network);
    }

    public void load(Activity activity, final JSONObject adEntry, final int slotId, final int priority) {
        MeldeZoNetwork network = (MeldeZoNetwork) getNetwork();
        network.initializeAdapters(new ArrayList<JSONObject>(), network.getSupportedAdapters().toArray(new String[0]));
        MeldeZo.loadNative(activity, adEntry.optString("url"), network.buildAdList(adEntry),
                new NativeListener() {
                    @Override
                    public void onNativeLoaded(NativeAd nativeAd) {
                        ads = new ArrayList<>();
                        ads.add(new Wrapper(nativeAd, adEntry.optDouble("ecpm", 0)));
                        prepareAds(slotId, priority);
                    }

                    @Override
                    public void onNativeFailedToLoad(AdError error) {
                        ads = new ArrayList<>();
                        prepareAds(slotId, priority);
                    }

                    @Override
                    public void onNativeExpired() {
                    }
                });
    }

    /** Loads the ads of the slot. */
    @Override
    public void loadAd(Activity activity, int slotId, int priority, int count) {
        load(activity, Native.getParams(slotId), slotId, priority);
    }

    @Override
    public void onShown(Activity activity, int adObjectId) {
        for (com.appodeal.ads.NativeAd ad : ads) {
            if (((Wrapper) ad).getId() == adObjectId) {
                ((Wrapper) ad).nativeAd.onImpression();
            }
        }
    }

    /** One MeldeZo native ad as Appodeal's wrapper reads it. */
    static class Wrapper extends NativeAdWrapper {
        private static int lastId;
        final NativeAd nativeAd;

        Wrapper(NativeAd nativeAd, double price) {
            super(++lastId, price);
            this.nativeAd = nativeAd;
        }

        @Override
        public String getTitle() {
            return nativeAd.getTitle();
        }

        @Override
        public String getDescription() {
            return nativeAd.getDescription();
        }

        @Override
        public String getIconUrl() {
            return nativeAd.getIcon();
        }

        @Override
        public String getMainImageUrl() {
            return nativeAd.getImage();
        }

        @Override
        public String getClickUrl() {
            return nativeAd.getUrl();
        }
    }
}
