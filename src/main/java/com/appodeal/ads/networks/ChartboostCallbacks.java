package com.appodeal.ads.networks;

import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.InterstitialController;
import com.appodeal.ads.RewardedVideoController;
import com.appodeal.ads.SkippableVideoManager;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

/**
 * Routes Chartboost delegate events to Appodeal callbacks. Interstitial events whose location is
 * "Video" go to the skippable video controller. Any other location, including null, is handled as
 * a regular interstitial.
 */
public class ChartboostCallbacks extends ChartboostDelegate {

    private int interstitialPrimaryId;
    private int rewardedPrimaryId;
    private int videoPrimaryId;
    private int interstitialSecondaryId;
    private int rewardedSecondaryId;
    private int videoSecondaryId;
    private InterstitialAdFactory interstitialFactory;
    private VideoAdLoader videoInterstitialFactory;
    private VideoAdLoader rewardedVideoFactory;

    private static ChartboostCallbacks instance;

    /**
     * Lazily creates one shared delegate that reports events for every ad type.
     */
    public static ChartboostCallbacks getInstance() {
        if (instance == null) {
            instance = new ChartboostCallbacks();
        }
        return instance;
    }

    /**
     * Each setter replaces the adapter and ids for its ad type and returns this for chaining, so
     * only the latest registration receives events.
     */
    public ChartboostCallbacks setRewardedVideo(VideoAdLoader adapter, int primaryId, int secondaryId) {
        rewardedVideoFactory = adapter;
        rewardedPrimaryId = primaryId;
        rewardedSecondaryId = secondaryId;
        return this;
    }

    public ChartboostCallbacks setInterstitial(InterstitialAdFactory adapter, int primaryId, int secondaryId) {
        interstitialFactory = adapter;
        interstitialPrimaryId = primaryId;
        interstitialSecondaryId = secondaryId;
        return this;
    }

    public ChartboostCallbacks setVideoInterstitial(VideoAdLoader adapter, int primaryId, int secondaryId) {
        videoInterstitialFactory = adapter;
        videoPrimaryId = primaryId;
        videoSecondaryId = secondaryId;
        return this;
    }

    @Override
    public void didCacheInterstitial(String location) {
        if (Chartboost.hasInterstitial(location)) {
            if (location != null && location.equals("Video")) {
                SkippableVideoManager.getController().onLoaded(videoPrimaryId, videoSecondaryId, videoInterstitialFactory);
            } else {
                InterstitialController.getInstance().onLoaded(interstitialPrimaryId, interstitialSecondaryId, interstitialFactory);
            }
        } else {
            if (location != null && location.equals("Video")) {
                SkippableVideoManager.getController().onLoadFailed(videoPrimaryId, videoSecondaryId, videoInterstitialFactory);
            } else {
                InterstitialController.getInstance().onLoadFailed(interstitialPrimaryId, interstitialSecondaryId, interstitialFactory);
            }
        }
    }

    @Override
    public void didCacheRewardedVideo(String location) {
        // Same rule as interstitials: cached but unavailable is reported as a failed load.
        if (Chartboost.hasRewardedVideo(location)) {
            RewardedVideoController.getInstance().onLoaded(rewardedPrimaryId, rewardedSecondaryId, rewardedVideoFactory);
        } else {
            RewardedVideoController.getInstance().onLoadFailed(rewardedPrimaryId, rewardedSecondaryId, rewardedVideoFactory);
        }
    }

    @Override
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        if (location != null && location.equals("Video")) {
            SkippableVideoManager.getController().onLoadFailed(videoPrimaryId, videoSecondaryId, videoInterstitialFactory);
        } else {
            InterstitialController.getInstance().onLoadFailed(interstitialPrimaryId, interstitialSecondaryId, interstitialFactory);
        }
    }

    @Override
    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
        RewardedVideoController.getInstance().onLoadFailed(rewardedPrimaryId, rewardedSecondaryId, rewardedVideoFactory);
    }

    @Override
    public void didClickInterstitial(String location) {
        if (location != null && location.equals("Video")) {
            SkippableVideoManager.getController().onClicked(videoPrimaryId, videoInterstitialFactory);
        } else {
            InterstitialController.getInstance().onClicked(interstitialPrimaryId, interstitialFactory);
        }

    }

    @Override
    public void didClickRewardedVideo(String location) {
        RewardedVideoController.getInstance().onClicked(rewardedPrimaryId, rewardedVideoFactory);
    }

    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        RewardedVideoController.getInstance().onCompleted(rewardedPrimaryId, rewardedVideoFactory);
    }

    @Override
    public void didDismissInterstitial(String location) {
        if (location != null && location.equals("Video")) {
            if (videoInterstitialFactory != null) {
                SkippableVideoManager.getController().onClosed(videoPrimaryId, videoInterstitialFactory);
            }
        } else if (interstitialFactory != null) {
            InterstitialController.getInstance().onDismissed(interstitialPrimaryId, interstitialFactory);
        }
    }

    @Override
    public void didDismissRewardedVideo(String location) {
        if (rewardedVideoFactory != null) {
            RewardedVideoController.getInstance().onClosed(rewardedPrimaryId, rewardedVideoFactory);
        }
    }

    @Override
    public void didDisplayInterstitial(String location) {
        if (location != null && location.equals("Video")) {
            videoInterstitialFactory.setVideoUrl(((ChartboostNetwork)videoInterstitialFactory.getNetwork()).getVideoUrl());
            SkippableVideoManager.getController().onShown(videoPrimaryId, videoInterstitialFactory);
        } else {
            InterstitialController.getInstance().onShown(interstitialPrimaryId, interstitialFactory);
        }
    }

    @Override
    public void didDisplayRewardedVideo(String location) {
        rewardedVideoFactory.setVideoUrl(((ChartboostNetwork)rewardedVideoFactory.getNetwork()).getVideoUrl());
        RewardedVideoController.getInstance().onShown(rewardedPrimaryId, rewardedVideoFactory);
    }

}
