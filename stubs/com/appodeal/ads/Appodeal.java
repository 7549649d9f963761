// Stand-in for the Appodeal SDK's public entry point (com.appodeal.ads.Appodeal), routed through the
// project's own pieces. initialize sets up each ad type of the mask, each loading its waterfall
// from the ad server at EventTracker.serverUrl: banners (BannerBuilders, BannerManager,
// DefaultNetworkRegistry), MREC (BannerMrecBuilders, MrecManager, NetworkRegistry), the
// interstitial's skippable video part (SkippableVideoManager, VideoNetworkRegistry), its static part
// (InterstitialController), rewarded video (RewardedVideoController) and native ads (Native).
// Banners and MRECs go into the view set by setBannerViewId or setMrecViewId.
package com.appodeal.ads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.PermissionsHelper;

import java.util.ArrayList;
import java.util.List;

public final class Appodeal {

    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_VIEW = 64;
    public static final int REWARDED_VIDEO = 128;
    public static final int MREC = 256;
    public static final int NATIVE = 512;

    static final int LOADED = 0;
    static final int FAILED = 1;
    static final int SHOWN = 2;
    static final int CLICKED = 3;
    static final int CLOSED = 4;

    private static int adTypes;
    static boolean consent;
    static int bannerViewId;
    static int mrecViewId;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    private Appodeal() {
    }

    /**
     * The app key is not used. consent reaches the network adapters through AdUtils.
     */
    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        Appodeal.adTypes = adTypes;
        Appodeal.consent = consent;
        Appodeal.activity = activity;
        Appodeal.context = activity.getApplicationContext();
        if ((adTypes & BANNER) != 0) {
            new BannerBuilders.ContextBannerBuilder(activity).setPosition(BannerManager.BannerPosition.VIEW).request();
        }
        if ((adTypes & MREC) != 0) {
            new BannerMrecBuilders.MrecBuilder(activity).request();
        }
        if ((adTypes & 2) != 0) {
            SkippableVideoManager.initialize(activity);
        }
        if ((adTypes & 1) != 0) {
            InterstitialController.getInstance().load(activity);
        }
        if ((adTypes & REWARDED_VIDEO) != 0) {
            RewardedVideoController.getInstance().load(activity);
        }
        if ((adTypes & NATIVE) != 0) {
            Native.init(activity);
        }
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static void setBannerViewId(int viewId) {
        bannerViewId = viewId;
    }

    public static void setMrecViewId(int viewId) {
        mrecViewId = viewId;
    }

    /**
     * Interstitial: its skippable video part or its static part is initialized and loaded. Rewarded video: its
     * loader is loaded. A banner or MREC shown before it loads goes into its view once loaded.
     */
    public static boolean isLoaded(int adType) {
        switch (adType) {
            case INTERSTITIAL:
                return (adTypes & 2) != 0 && isVideoLoaded() || (adTypes & 1) != 0 && InterstitialController.getInstance().loaded != null;
            case REWARDED_VIDEO:
                return (adTypes & REWARDED_VIDEO) != 0 && RewardedVideoController.getInstance().loaded != null;
            case BANNER_VIEW:
                return (adTypes & BANNER) != 0;
            default:
                return (adTypes & adType) != 0;
        }
    }

    private static boolean isVideoLoaded() {
        SkippableVideoRequest request = SkippableVideoManager.getLastAd();
        return request != null && !request.shown && request.loadedAd != null && (request.success || request.precacheSuccess);
    }

    /**
     * Interstitial: the skippable video part when loaded (SkippableVideoBuilders.ShowBuilder),
     * otherwise the static part. Banner and MREC: through their builders into the view set by
     * setBannerViewId or setMrecViewId.
     */
    public static boolean show(Activity activity, int adType) {
        if (!isLoaded(adType)) {
            return false;
        }
        switch (adType) {
            case INTERSTITIAL:
                if ((adTypes & 2) != 0 && isVideoLoaded()) {
                    return new SkippableVideoBuilders.ShowBuilder(activity).show();
                }
                return InterstitialController.getInstance().show(activity);
            case REWARDED_VIDEO:
                return RewardedVideoController.getInstance().show(activity);
            case BANNER_VIEW:
                return new BannerBuilders.ActivityBannerBuilder(activity).setPosition(BannerManager.BannerPosition.VIEW).show();
            case MREC:
                return new BannerMrecBuilders.MrecShowBuilder(activity).show();
            default:
                return false;
        }
    }

    /**
     * Asks for both permissions, then answers both callbacks on the main looper with the permission
     * state at that moment: a plain stand-in cannot receive the activity's
     * onRequestPermissionsResult.
     */
    public static void requestAndroidMPermissions(final Activity activity, final PermissionsHelper.AppodealPermissionCallbacks callbacks) {
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callbacks.writeExternalStorageResponse(
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE));
                callbacks.accessCoarseLocationResponse(
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION));
            }
        });
    }

    /**
     * An event of either interstitial part, told to the app's callbacks. A failure of one part is
     * not told while the other part is loaded.
     */
    static void onInterstitialEvent(int event) {
        InterstitialCallbacks callbacks = interstitialCallbacks;
        if (callbacks == null) {
            return;
        }
        if (event == LOADED) {
            callbacks.onInterstitialLoaded(false);
        } else if (event == FAILED && !isLoaded(INTERSTITIAL)) {
            callbacks.onInterstitialFailedToLoad();
        } else if (event == SHOWN) {
            callbacks.onInterstitialShown();
        } else if (event == CLICKED) {
            callbacks.onInterstitialClicked();
        } else if (event == CLOSED) {
            callbacks.onInterstitialClosed();
        }
    }

    static RewardedVideoCallbacks getRewardedVideoCallbacks() {
        return rewardedVideoCallbacks;
    }

    // Members the project's com.appodeal.ads pieces use.

    public static Context context;
    public static Activity activity;
    static StatsTracker statsTracker;
    private static final NativeAdManager nativeAdManager = new NativeAdManager();
    private static Log.LogLevel logLevel = Log.LogLevel.none;
    /** Defers caching until initialize has finished. */
    static boolean deferCaching;
    /** Ads are disabled. */
    static boolean adsDisabled;
    /** The test-ads screen, opened for temporary-storage requests. */
    static TestScreen testScreen;
    /** Counts waterfall requests. */
    static RequestTracker requestTracker;

    public static String getVersion() {
        return "2.4.3";
    }

    public static Log.LogLevel getLogLevel() {
        return logLevel;
    }

    public static void log(String message) {
        log(message, Log.LogLevel.debug);
    }

    public static void log(String message, Log.LogLevel level) {
        if (logLevel != Log.LogLevel.none && level.ordinal() <= logLevel.ordinal()) {
            android.util.Log.d("Appodeal", message);
        }
    }

    public static void log(Throwable throwable) {
        if (logLevel != Log.LogLevel.none) {
            android.util.Log.w("Appodeal", throwable);
        }
    }

    /** Notes a show attempt of the ad type. */
    static void noteShowAttempt(int adType) {
    }

    static NativeAdManager getNativeAdManager() {
        return nativeAdManager;
    }

    static class NativeAdManager {
        final List<NativeAd> nativeAds = new ArrayList<>();

        void refresh() {
        }
    }

    interface StatsTracker {
        void onRequestSent(int adType, boolean success);

        void onLoaded(int adType, String network, boolean success);

        void onFailed(int adType, String network, boolean success, String reason);

        void onShown(int adType, String network);

        void onClicked(int adType, String network);
    }

    interface TestScreen {
        void open();
    }

    interface RequestTracker {
        void onWaterfallStart(int adType);

        void onRequest(int adType, String network, String id);
    }
}
