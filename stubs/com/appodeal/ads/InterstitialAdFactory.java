// Stand-in for the Appodeal SDK's InterstitialAdFactory (an interstitial loader): plain placeholder,
// no ad server. The placeholder loads at once; a show reports shown, then dismissed. Results reach
// InterstitialCallbacks2 on the main looper.
package com.appodeal.ads;

public class InterstitialAdFactory extends AdContainer {
    public InterstitialAdFactory(AdNetworkBase network) {
        super(network);
    }

    void load() {
        ReflectionUtils.post(new Runnable() {
            @Override
            public void run() {
                InterstitialCallbacks2.getInstance().onLoaded(0, 0, InterstitialAdFactory.this);
            }
        });
    }

    void show() {
        ReflectionUtils.post(new Runnable() {
            @Override
            public void run() {
                InterstitialCallbacks2.getInstance().onShown(0, InterstitialAdFactory.this);
                InterstitialCallbacks2.getInstance().onDismissed(0, InterstitialAdFactory.this);
            }
        });
    }
}
