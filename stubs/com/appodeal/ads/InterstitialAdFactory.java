// Stand-in for the Appodeal SDK's InterstitialAdFactory (an interstitial loader): plain placeholder,
// no ad server. The placeholder loads at once; a show reports shown, then dismissed. Results reach
// InterstitialController on the main looper.
package com.appodeal.ads;

import android.app.Activity;

import org.json.JSONObject;

public class InterstitialAdFactory extends AdContainer {
    public InterstitialAdFactory(AdNetworkBase network) {
        super(network);
    }

    /** Loads the waterfall entry (adEntry) for request index and request count. */
    public void load(Activity activity, JSONObject adEntry, final int index, final int requestCount) {
        ReflectionUtils.post(new Runnable() {
            @Override
            public void run() {
                InterstitialController.getInstance().onLoaded(index, requestCount, InterstitialAdFactory.this);
            }
        });
    }

    public void show(Activity activity) {
        ReflectionUtils.post(new Runnable() {
            @Override
            public void run() {
                InterstitialController.getInstance().onShown(0, InterstitialAdFactory.this);
                InterstitialController.getInstance().onDismissed(0, InterstitialAdFactory.this);
            }
        });
    }
}
