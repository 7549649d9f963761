/*
 * Routes Chartboost SDK delegate callbacks to the Appodeal controllers for three ad kinds:
 * interstitial, skippable video and rewarded video. One shared instance, reached through
 * getInstance, holds a loader, an index and a request count for each kind. The set methods record
 * these before a load, and every later callback passes them back to the matching controller.
 * Interstitial-type callbacks are split by location: "Video" goes to the skippable video manager,
 * and any other location, including null, goes to the interstitial controller. Each kind has one
 * set of fields, so a new set call replaces the previous request's values.
 */
package com.appodeal.ads.networks;

import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.InterstitialController;
import com.appodeal.ads.RewardedVideoController;
import com.appodeal.ads.SkippableVideoManager;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class ChartboostCallbacks extends ChartboostDelegate {

    /**
     * Index and request count values pass unchanged into controller calls. They stay 0 until the
     * matching set method runs.
     */
    private int interstitialIndex;
    private int rewardedIndex;
    private int videoIndex;
    private int interstitialRequestCount;
    private int rewardedRequestCount;
    private int videoRequestCount;
    /**
     * Loaders stay null until their setter runs. Only the dismiss callbacks check for null; the
     * other callbacks pass or use them as stored.
     */
    private InterstitialAdFactory interstitialFactory;
    private VideoAdLoader videoInterstitialFactory;
    private VideoAdLoader rewardedVideoFactory;

    /**
     * Created on the first getInstance call and then returned by every later call.
     */
    private static ChartboostCallbacks instance;

    public static ChartboostCallbacks getInstance() {
        if (instance == null) {
            instance = new ChartboostCallbacks();
        }
        return instance;
    }

    /**
     * Each setter overwrites the loader, index and count for its kind and returns this, so it can
     * be chained onto getInstance().
     */
    public ChartboostCallbacks setRewardedVideo(VideoAdLoader adapter, int index, int requestCount) {
        rewardedVideoFactory = adapter;
        rewardedIndex = index;
        rewardedRequestCount = requestCount;
        return this;
    }

    public ChartboostCallbacks setInterstitial(InterstitialAdFactory adapter, int index, int requestCount) {
        interstitialFactory = adapter;
        interstitialIndex = index;
        interstitialRequestCount = requestCount;
        return this;
    }

    public ChartboostCallbacks setVideoInterstitial(VideoAdLoader adapter, int index, int requestCount) {
        videoInterstitialFactory = adapter;
        videoIndex = index;
        videoRequestCount = requestCount;
        return this;
    }

    @Override
    public void didCacheInterstitial(String location) {
        // A cache callback counts as a load only if Chartboost reports an interstitial available
        // for the location. Otherwise the same callback is reported as a load failure.
        if (Chartboost.hasInterstitial(location)) {
            // The null check comes before equals, so a null location falls through to the plain
            // interstitial branch instead of throwing.
            if (location != null && location.equals("Video")) {
                SkippableVideoManager.getController().onLoaded(videoIndex, videoRequestCount, videoInterstitialFactory);
            } else {
                InterstitialController.getInstance().onLoaded(interstitialIndex, interstitialRequestCount, interstitialFactory);
            }
        } else {
            if (location != null && location.equals("Video")) {
                SkippableVideoManager.getController().onLoadFailed(videoIndex, videoRequestCount, videoInterstitialFactory);
            } else {
                InterstitialController.getInstance().onLoadFailed(interstitialIndex, interstitialRequestCount, interstitialFactory);
            }
        }
    }

    @Override
    public void didCacheRewardedVideo(String location) {
        // As with interstitials, the cache callback is confirmed with hasRewardedVideo before it
        // is reported as loaded.
        if (Chartboost.hasRewardedVideo(location)) {
            RewardedVideoController.getInstance().onLoaded(rewardedIndex, rewardedRequestCount, rewardedVideoFactory);
        } else {
            RewardedVideoController.getInstance().onLoadFailed(rewardedIndex, rewardedRequestCount, rewardedVideoFactory);
        }
    }

    @Override
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        // The error value is not inspected; only the location chooses which controller hears about
        // the failure.
        if (location != null && location.equals("Video")) {
            SkippableVideoManager.getController().onLoadFailed(videoIndex, videoRequestCount, videoInterstitialFactory);
        } else {
            InterstitialController.getInstance().onLoadFailed(interstitialIndex, interstitialRequestCount, interstitialFactory);
        }
    }

    @Override
    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
        // Both location and error are ignored, because rewarded state is kept in a single set of
        // fields.
        RewardedVideoController.getInstance().onLoadFailed(rewardedIndex, rewardedRequestCount, rewardedVideoFactory);
    }

    @Override
    public void didClickInterstitial(String location) {
        if (location != null && location.equals("Video")) {
            SkippableVideoManager.getController().onClicked(videoIndex, videoInterstitialFactory);
        } else {
            InterstitialController.getInstance().onClicked(interstitialIndex, interstitialFactory);
        }

    }

    @Override
    public void didClickRewardedVideo(String location) {
        RewardedVideoController.getInstance().onClicked(rewardedIndex, rewardedVideoFactory);
    }

    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        // The reward amount from Chartboost is not forwarded; the controller receives only the
        // index and the loader.
        RewardedVideoController.getInstance().onCompleted(rewardedIndex, rewardedVideoFactory);
    }

    @Override
    public void didDismissInterstitial(String location) {
        if (location != null && location.equals("Video")) {
            // A dismiss for a kind whose loader was never set is dropped, so no controller is
            // called.
            if (videoInterstitialFactory != null) {
                SkippableVideoManager.getController().onClosed(videoIndex, videoInterstitialFactory);
            }
        } else if (interstitialFactory != null) {
            InterstitialController.getInstance().onDismissed(interstitialIndex, interstitialFactory);
        }
    }

    @Override
    public void didDismissRewardedVideo(String location) {
        if (rewardedVideoFactory != null) {
            RewardedVideoController.getInstance().onClosed(rewardedIndex, rewardedVideoFactory);
        }
    }

    @Override
    public void didDisplayInterstitial(String location) {
        if (location != null && location.equals("Video")) {
            // Before the show is reported, the video URL is copied from the loader's network into
            // the loader. The cast throws a ClassCastException if that network is not a
            // ChartboostNetwork.
            videoInterstitialFactory.setVideoUrl(((ChartboostNetwork)videoInterstitialFactory.getNetwork()).getVideoUrl());
            SkippableVideoManager.getController().onShown(videoIndex, videoInterstitialFactory);
        } else {
            InterstitialController.getInstance().onShown(interstitialIndex, interstitialFactory);
        }
    }

    @Override
    public void didDisplayRewardedVideo(String location) {
        // Same URL copy as for skippable video, using the rewarded loader's network.
        rewardedVideoFactory.setVideoUrl(((ChartboostNetwork)rewardedVideoFactory.getNetwork()).getVideoUrl());
        RewardedVideoController.getInstance().onShown(rewardedIndex, rewardedVideoFactory);
    }

}
