// Stand-in for the Appodeal SDK's interstitial result controller: plain placeholder, no ad server.
package com.appodeal.ads;

public class InterstitialCallbacks2 {
    private static final InterstitialCallbacks2 instance = new InterstitialCallbacks2();

    public static InterstitialCallbacks2 getInstance() {
        return instance;
    }

    public void onLoaded(int index, int requestCount, InterstitialAdFactory loader) {
    }

    public void onLoadFailed(int index, int requestCount, InterstitialAdFactory loader) {
    }

    public void onShown(int index, InterstitialAdFactory loader) {
    }

    public void onClicked(int index, InterstitialAdFactory loader) {
    }

    public void onDismissed(int index, InterstitialAdFactory loader) {
    }
}
