// Stand-in for the Appodeal SDK's rewarded video result controller. Loads the ad server's rewarded
// video waterfall (Waterfall) through the video networks' registry (NetworkRegistry2) and tells the
// results to the app's RewardedVideoCallbacks; a closed video is replaced by a new load.
package com.appodeal.ads;

import android.app.Activity;

import org.json.JSONObject;

public class RewardedVideoCallbacks2 implements AdLoader2.Listener {
    private static final RewardedVideoCallbacks2 instance = new RewardedVideoCallbacks2();
    AdLoader2 loaded;
    private final Waterfall waterfall = new Waterfall(SkippableVideoManager.getAdapterRegistry(), "rewarded_video") {
        @Override
        AdContainer create(AdNetworkBase network) {
            return network.createRewardedLoader(false);
        }

        @Override
        void load(Activity activity, AdContainer loader, JSONObject entry) {
            ((AdLoader2) loader).load(activity, entry, RewardedVideoCallbacks2.this);
        }

        @Override
        void failed() {
            RewardedVideoCallbacks callbacks = Appodeal.getRewardedVideoCallbacks();
            if (callbacks != null) {
                callbacks.onRewardedVideoFailedToLoad();
            }
        }
    };

    public static RewardedVideoCallbacks2 getInstance() {
        return instance;
    }

    void load(Activity activity) {
        waterfall.request(activity);
    }

    boolean show(Activity activity) {
        AdLoader2 ad = loaded;
        loaded = null;
        ad.show(activity);
        return true;
    }

    public void onLoaded(AdLoader2 ad) {
        onLoaded(0, 0, ad);
    }

    public void onFailed(AdLoader2 ad) {
        onLoadFailed(0, 0, ad);
    }

    public void onShown(AdLoader2 ad) {
        onShown(0, ad);
    }

    public void onFinished(AdLoader2 ad) {
        onCompleted(0, ad);
    }

    public void onClosed(AdLoader2 ad) {
        onClosed(0, ad);
    }

    public void onLoaded(int index, int requestCount, AdLoader2 loader) {
        loaded = loader;
        RewardedVideoCallbacks callbacks = Appodeal.getRewardedVideoCallbacks();
        if (callbacks != null) {
            callbacks.onRewardedVideoLoaded(false);
        }
    }

    public void onLoadFailed(int index, int requestCount, AdLoader2 loader) {
        waterfall.next();
    }

    public void onShown(int index, AdLoader2 loader) {
        RewardedVideoCallbacks callbacks = Appodeal.getRewardedVideoCallbacks();
        if (callbacks != null) {
            callbacks.onRewardedVideoShown();
        }
    }

    public void onClicked(int index, AdLoader2 loader) {
    }

    public void onCompleted(int index, AdLoader2 loader) {
        RewardedVideoCallbacks callbacks = Appodeal.getRewardedVideoCallbacks();
        if (callbacks != null) {
            callbacks.onRewardedVideoFinished(1.0, "reward");
        }
    }

    public void onClosed(int index, AdLoader2 loader) {
        RewardedVideoCallbacks callbacks = Appodeal.getRewardedVideoCallbacks();
        if (callbacks != null) {
            callbacks.onRewardedVideoClosed(true);
        }
        load(Appodeal.activity);
    }
}
