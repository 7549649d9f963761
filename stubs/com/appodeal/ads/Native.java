// Stand-in for the Appodeal SDK's Native (static native-ad state): plain placeholder ads. init opens a
// NativeAdSlot and asks the ad server stand-in (EventTracker, type "native") for its waterfall;
// requestSlot takes the slot's next entry to the network its "status" names (the native registry
// holds the "appodeal" network, whose AppodealNative fetches the ads with NativeAdLoader, and the
// "meldezo" network, whose AppodealXNative runs MeldeZo's auction), and the results go to
// NativeAdController.
package com.appodeal.ads;

import android.content.Context;

import com.appodeal.ads.networks.AppodealNetwork;
import com.appodeal.ads.networks.MeldeZoNetwork;

import org.json.JSONArray;
import org.json.JSONObject;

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
    static boolean cacheMainImages = true;
    static boolean cacheIcons = true;
    static boolean checkVideoDuration;
    static long maxVideoDuration;
    static double priorityFactor;
    private static NativeAdController controller;

    public static NativeAdController getController() {
        if (controller == null) {
            controller = new NativeAdController();
        }
        return controller;
    }

    static final AdNetworkRegistry registry = new AdNetworkRegistry() {
        @Override
        AdNetworkRegistry init(Context context) {
            if (adapters.isEmpty()) {
                register(context, new AppodealNetwork.Provider());
                register(context, new MeldeZoNetwork.Provider());
            }
            return this;
        }
    };

    static void init(Context context) {
        enabled = true;
        registry.init(context);
        final NativeAdSlot slot = new NativeAdSlot("default");
        slot.pending = true;
        slots.add(slot);
        currentSlotId = slots.size() - 1;
        final int slotId = currentSlotId;
        new EventTracker.EventBuilder(context, slotId, "native").withSlot(slot).withCallback(new EventTracker.AdActionCallback() {
            @Override
            public void onCacheLoaded(JSONObject response, int index, String type) {
                JSONArray ads = response.optJSONArray("ads");
                for (int i = 0; ads != null && i < ads.length(); i++) {
                    slot.ads.add(ads.optJSONObject(i));
                }
                if (slot.ads.isEmpty()) {
                    getController().onNativeFailed(slotId, 0, LoadError.NoFill);
                } else {
                    requestSlot(slotId);
                }
            }

            @Override
            public void onCacheFailed(int index) {
                getController().failLoad(true);
            }
        }).build().send();
    }

    /**
     * Loads the slot's next waterfall entry. Its priority, the count of entries left after it, falls
     * along the walk, so NativeAdController takes each newer result.
     */
    static void requestSlot(int slotId) {
        NativeAdSlot slot = slots.get(slotId);
        if (slot.ads.isEmpty()) {
            return;
        }
        JSONObject entry = slot.ads.remove(0);
        slot.params = entry;
        int priority = slot.ads.size();
        AdNetworkBase network = registry.get(entry.optString("status"));
        NativeAdRequest request = network != null ? network.createNativeLoader(false) : null;
        if (request == null) {
            getController().onNativeFailed(slotId, priority, LoadError.AdapterNotFound);
            return;
        }
        request.setId(entry.optString("id"));
        request.setPrice(entry.optDouble("ecpm", 0));
        slot.requests.add(entry.optString("id"));
        try {
            request.loadAd(Appodeal.activity, slotId, priority, entry.optInt("count", 1));
        } catch (Exception e) {
            Appodeal.log(e);
            getController().onNativeFailed(slotId, priority, LoadError.InternalError);
        }
    }

    /** The waterfall entry the slot is loading. */
    public static JSONObject getParams(int slotId) {
        return slots.get(slotId).params;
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
