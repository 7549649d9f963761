// Stand-in for the Appodeal SDK's public entry point (com.appodeal.ads.Appodeal): plain placeholder,
// no ad server. After initialize the enabled ad types count as loaded; banners and MRECs are a grey
// "Ad" text view.
package com.appodeal.ads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

    private static final String PLACEHOLDER_TAG = "appodeal_placeholder";

    private static boolean initialized;
    private static int adTypes;
    private static int bannerViewId;
    private static int mrecViewId;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    private Appodeal() {
    }

    /**
     * The app key and the consent flag are not used: no ad is ever requested.
     */
    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        Appodeal.adTypes = adTypes;
        initialized = true;
        notifyLoaded(interstitialCallbacks, rewardedVideoCallbacks);
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
        notifyLoaded(callbacks, null);
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
        notifyLoaded(null, callbacks);
    }

    public static void setBannerViewId(int viewId) {
        bannerViewId = viewId;
    }

    public static void setMrecViewId(int viewId) {
        mrecViewId = viewId;
    }

    /**
     * Banner types count as loaded when BANNER is in the initialize mask.
     */
    public static boolean isLoaded(int adType) {
        return initialized && (adTypes & (adType == BANNER_VIEW ? BANNER : adType)) != 0;
    }

    /**
     * Interstitial: shown, then closed at once. Rewarded video: shown, finished, closed. Both stay
     * loaded afterwards. Banner and MREC: a placeholder in the view set by setBannerViewId or
     * setMrecViewId.
     */
    public static boolean show(Activity activity, int adType) {
        if (!isLoaded(adType)) {
            return false;
        }
        switch (adType) {
            case INTERSTITIAL:
                final InterstitialCallbacks interstitial = interstitialCallbacks;
                if (interstitial != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            interstitial.onInterstitialShown();
                        }
                    });
                    post(new Runnable() {
                        @Override
                        public void run() {
                            interstitial.onInterstitialClosed();
                        }
                    });
                }
                return true;
            case REWARDED_VIDEO:
                final RewardedVideoCallbacks rewarded = rewardedVideoCallbacks;
                if (rewarded != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            rewarded.onRewardedVideoShown();
                        }
                    });
                    post(new Runnable() {
                        @Override
                        public void run() {
                            rewarded.onRewardedVideoFinished(1.0, "reward");
                        }
                    });
                    post(new Runnable() {
                        @Override
                        public void run() {
                            rewarded.onRewardedVideoClosed(true);
                        }
                    });
                }
                return true;
            case BANNER_VIEW:
                return showPlaceholder(activity, bannerViewId, ViewGroup.LayoutParams.MATCH_PARENT, 50);
            case MREC:
                return showPlaceholder(activity, mrecViewId, 300, 250);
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
        post(new Runnable() {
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
     * Tells the given callbacks, on the main looper, that their ad types are loaded.
     */
    private static void notifyLoaded(final InterstitialCallbacks interstitial, final RewardedVideoCallbacks rewarded) {
        post(new Runnable() {
            @Override
            public void run() {
                if (interstitial != null && isLoaded(INTERSTITIAL)) {
                    interstitial.onInterstitialLoaded(false);
                }
                if (rewarded != null && isLoaded(REWARDED_VIDEO)) {
                    rewarded.onRewardedVideoLoaded(false);
                }
            }
        });
    }

    /**
     * Replaces any earlier placeholder in the view with this id by a grey "Ad" text view; false
     * when the activity has no such view group.
     */
    private static boolean showPlaceholder(Activity activity, int viewId, int widthDp, int heightDp) {
        View target = activity.findViewById(viewId);
        if (!(target instanceof ViewGroup)) {
            return false;
        }
        ViewGroup container = (ViewGroup) target;
        container.removeView(container.findViewWithTag(PLACEHOLDER_TAG));
        float density = activity.getResources().getDisplayMetrics().density;
        TextView ad = new TextView(activity);
        ad.setTag(PLACEHOLDER_TAG);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.LTGRAY);
        int width = widthDp == ViewGroup.LayoutParams.MATCH_PARENT ? widthDp : Math.round(widthDp * density);
        container.addView(ad, new ViewGroup.LayoutParams(width, Math.round(heightDp * density)));
        return true;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // Members the first commit's com.appodeal.ads pieces use. The one-letter ones keep the names
    // SkippableVideoManager calls.

    public static Context context;
    public static Activity activity;
    static StatsTracker statsTracker;
    private static final NativeAdManager nativeAdManager = new NativeAdManager();
    private static Log.LogLevel logLevel = Log.LogLevel.none;
    /** Defers caching until initialize has finished. */
    static boolean b;
    /** Ads are disabled. */
    static boolean d;
    /** The test-ads screen, opened for temporary-storage requests. */
    static TestScreen g;
    /** Counts waterfall requests. */
    static RequestTracker i;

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
    static void a(int adType) {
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
        void b();
    }

    interface RequestTracker {
        void a(int adType);

        void a(int adType, String network, String id);
    }
}
