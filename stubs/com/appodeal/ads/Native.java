// Stand-in for the Appodeal SDK's Native (static native-ad state): plain placeholder, no ad server.
package com.appodeal.ads;

import android.content.Context;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class Native {
    static final List<NativeAdSlot> slots = new ArrayList<>();
    public static NativeAdType adType = NativeAdType.Auto;
    static NativeCallbacks callbacks;
    static NativeListener listener;
    static StatsSender statsSender = new StatsSender();
    static NativeStatsTracker statsTracker;
    static boolean enabled;
    static int retryDelay = 5000;
    static int currentSlotId;
    static int finishLimit;
    static String fallbackVideoUrl;
    static boolean cacheMainImages;
    static boolean cacheIcons;
    static boolean checkVideoDuration;
    static long maxVideoDuration;
    static double priorityFactor;
    private static NativeAdController controller;

    static NativeAdController getController() {
        if (controller == null) {
            controller = new NativeAdController();
        }
        return controller;
    }

    static void init(Context context) {
    }

    static void requestSlot(int slotId) {
    }

    static void showPrecached(int slotId) {
    }

    public enum NativeAdType {
        Auto, Video, NoVideo
    }

    public interface NativeCallbacks {
        void onNativeExpired();
    }

    public interface NativeListener {
        void onAdLoaded(List<NativeAd> ads, boolean isDebug);

        void onAdFailed();

        void onAdShown(NativeAd ad);

        void onAdClicked(NativeAd ad);
    }

    public interface NativeStatsTracker {
        void setNetworkName(String networkName);

        void setRequestId(String requestId);

        void setClickUrl(String clickUrl);

        void setShownAt(long time);

        void setClickedAt(long time);
    }

    static class StatsSender {
        void sendStats(JSONArray requests, boolean success, JSONArray precacheRequests, boolean precacheSuccess) {
        }
    }
}
