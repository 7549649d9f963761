// Stand-in for the Appodeal SDK's interstitial result controller: plain placeholder, no ad server.
// The interstitial's static part: loads the first loader of the banner networks' registry
// (DefaultNetworkRegistry) and tells its results to the app's InterstitialCallbacks; a dismissed ad
// is replaced by a new load.
package com.appodeal.ads;

import android.app.Activity;

public class InterstitialCallbacks2 {
    private static final InterstitialCallbacks2 instance = new InterstitialCallbacks2();
    InterstitialAdFactory loaded;

    public static InterstitialCallbacks2 getInstance() {
        return instance;
    }

    void load(Activity activity) {
        InterstitialAdFactory loader = (InterstitialAdFactory) Appodeal.firstLoader(BannerManager.getAdapterRegistry(), activity, 1);
        if (loader != null) {
            loader.load();
        }
    }

    boolean show(Activity activity) {
        InterstitialAdFactory ad = loaded;
        loaded = null;
        ad.show();
        return true;
    }

    public void onLoaded(int index, int requestCount, InterstitialAdFactory loader) {
        loaded = loader;
        Appodeal.onInterstitialEvent(Appodeal.LOADED);
    }

    public void onLoadFailed(int index, int requestCount, InterstitialAdFactory loader) {
        Appodeal.onInterstitialEvent(Appodeal.FAILED);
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
