// Stand-in for the Appodeal SDK's interstitial result controller. The interstitial's static part:
// loads the ad server's interstitial waterfall (Waterfall) through the banner networks' registry
// (DefaultNetworkRegistry) and tells its results to the app's InterstitialCallbacks; a dismissed ad
// is replaced by a new load.
package com.appodeal.ads;

import android.app.Activity;

import org.json.JSONObject;

public class InterstitialController {
    private static final InterstitialController instance = new InterstitialController();
    InterstitialAdFactory loaded;
    private final Waterfall waterfall = new Waterfall(BannerManager.getAdapterRegistry(), "interstitial") {
        @Override
        AdContainer create(AdNetworkBase network) {
            return network.createInterstitialLoader(false);
        }

        @Override
        void load(Activity activity, AdContainer loader, JSONObject entry) {
            ((InterstitialAdFactory) loader).load(activity, entry, 0, 1);
        }

        @Override
        void failed() {
            Appodeal.onInterstitialEvent(Appodeal.FAILED);
        }
    };

    public static InterstitialController getInstance() {
        return instance;
    }

    void load(Activity activity) {
        waterfall.request(activity);
    }

    boolean show(Activity activity) {
        InterstitialAdFactory ad = loaded;
        loaded = null;
        ad.show(activity);
        return true;
    }

    public void onLoaded(int index, int requestCount, InterstitialAdFactory loader) {
        loaded = loader;
        Appodeal.onInterstitialEvent(Appodeal.LOADED);
    }

    public void onLoadFailed(int index, int requestCount, InterstitialAdFactory loader) {
        waterfall.next();
    }

    public void onShown(int index, InterstitialAdFactory loader) {
        Appodeal.onInterstitialEvent(Appodeal.SHOWN);
    }

    public void onClicked(int index, InterstitialAdFactory loader) {
        Appodeal.onInterstitialEvent(Appodeal.CLICKED);
    }

    public void onDismissed(int index, InterstitialAdFactory loader) {
        Appodeal.onInterstitialEvent(Appodeal.CLOSED);
        load(Appodeal.activity);
    }
}
