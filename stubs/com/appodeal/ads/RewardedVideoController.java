// Stand-in for the Appodeal SDK's rewarded video result controller. Loads the ad server's rewarded
// video waterfall (Waterfall) through the video networks' registry (VideoNetworkRegistry) and tells the
// results to the app's RewardedVideoCallbacks; a closed video is replaced by a new load.
package com.appodeal.ads;

import android.app.Activity;

import org.json.JSONObject;

/**
 * A single instance runs the rewarded-video waterfall and keeps the last loaded VideoAdLoader
 * until show takes it. Results go to the app's RewardedVideoCallbacks when they are set. A failed
 * load moves to the next entry, and a finish always reports 1.0 "reward". Each close reports the
 * video as finished and starts a new load.
 */
public class RewardedVideoController implements VideoAdLoader.Listener {
    private static final RewardedVideoController instance = new RewardedVideoController();
    VideoAdLoader loaded;
    private final Waterfall waterfall = new Waterfall(SkippableVideoManager.getAdapterRegistry(), "rewarded_video") {
        @Override
        AdContainer create(AdNetworkBase network) {
            return network.createRewardedLoader(false);
        }

        @Override
        void load(Activity activity, AdContainer loader, JSONObject entry) {
            ((VideoAdLoader) loader).load(activity, entry, RewardedVideoController.this);
        }

        @Override
        void failed() {
            RewardedVideoCallbacks callbacks = Appodeal.getRewardedVideoCallbacks();
            if (callbacks != null) {
                callbacks.onRewardedVideoFailedToLoad();
            }
        }
    };

    public static RewardedVideoController getInstance() {
        return instance;
    }

    void load(Activity activity) {
        waterfall.request(activity);
    }

    boolean show(Activity activity) {
        VideoAdLoader ad = loaded;
        loaded = null;
        ad.show(activity);
        return true;
    }

    public void onLoaded(VideoAdLoader ad) {
        onLoaded(0, 0, ad);
    }

    public void onFailed(VideoAdLoader ad) {
        onLoadFailed(0, 0, ad);
    }

    public void onShown(VideoAdLoader ad) {
        onShown(0, ad);
    }

    public void onFinished(VideoAdLoader ad) {
        onCompleted(0, ad);
    }

    public void onClosed(VideoAdLoader ad) {
        onClosed(0, ad);
    }

    public void onLoaded(int index, int requestCount, VideoAdLoader loader) {
        loaded = loader;
        RewardedVideoCallbacks callbacks = Appodeal.getRewardedVideoCallbacks();
        if (callbacks != null) {
            callbacks.onRewardedVideoLoaded(false);
        }
    }

    public void onLoadFailed(int index, int requestCount, VideoAdLoader loader) {
        waterfall.next();
    }

    public void onShown(int index, VideoAdLoader loader) {
        RewardedVideoCallbacks callbacks = Appodeal.getRewardedVideoCallbacks();
        if (callbacks != null) {
            callbacks.onRewardedVideoShown();
        }
    }

    public void onClicked(int index, VideoAdLoader loader) {
    }

    public void onCompleted(int index, VideoAdLoader loader) {
        RewardedVideoCallbacks callbacks = Appodeal.getRewardedVideoCallbacks();
        if (callbacks != null) {
            callbacks.onRewardedVideoFinished(1.0, "reward");
        }
    }

    public void onClosed(int index, VideoAdLoader loader) {
        RewardedVideoCallbacks callbacks = Appodeal.getRewardedVideoCallbacks();
        if (callbacks != null) {
            callbacks.onRewardedVideoClosed(true);
        }
        load(Appodeal.activity);
    }
}
