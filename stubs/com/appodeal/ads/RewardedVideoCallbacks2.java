// Stand-in for the Appodeal SDK's rewarded video result controller: plain placeholder, no ad server.
package com.appodeal.ads;

public class RewardedVideoCallbacks2 {
    private static final RewardedVideoCallbacks2 instance = new RewardedVideoCallbacks2();

    public static RewardedVideoCallbacks2 getInstance() {
        return instance;
    }

    public void onLoaded(int index, int requestCount, AdLoader2 loader) {
    }

    public void onLoadFailed(int index, int requestCount, AdLoader2 loader) {
    }

    public void onShown(int index, AdLoader2 loader) {
    }

    public void onClicked(int index, AdLoader2 loader) {
    }

    public void onCompleted(int index, AdLoader2 loader) {
    }

    public void onClosed(int index, AdLoader2 loader) {
    }
}
