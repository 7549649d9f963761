// Stand-in for the Appodeal SDK's InterstitialAdFactory (an interstitial loader): plain placeholder,
// no ad server. The placeholder loads at once; a show reports shown, then dismissed. Results reach
// InterstitialCallbacks2 on the main looper.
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
                InterstitialCallbacks2.getInstance().onLoaded(index, requestCount, InterstitialAdFactory.this);
            }
        });
    }

    public void show(Activity activity) {
        ReflectionUtils.post(new Runnable() {
            @Override
            public void run() {
                InterstitialCallbacks2.getInstance().onShown(0, InterstitialAdFactory.this);
                InterstitialCallbacks2.getInstance().onDismissed(0, InterstitialAdFactory.this);
            }
        });
    }
}
