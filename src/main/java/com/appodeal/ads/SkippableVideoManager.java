package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import com.appodeal.ads.config.SdkConfig;
import com.appodeal.ads.placement.Placement;
import com.appodeal.ads.placement.PlacementManager;
import com.appodeal.ads.video.VastVideoLoader;
import com.appodeal.ads.utils.AdCacheUtils;
import com.appodeal.ads.utils.AdTrackingUtils;
import com.appodeal.ads.utils.AnalyticsUtils;
import com.appodeal.ads.utils.AppUtils;
import com.appodeal.ads.utils.FraudDetector;
import com.appodeal.ads.utils.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static state for skippable video. pendingAds only grows and its newest request is last.
 * Callbacks keep a request's position in pendingAds and read it back later, so entries must not be
 * removed or reordered while a load or show is pending.
 */
public class SkippableVideoManager {
    /**
     * -1 means nothing is being shown. cacheSkippableVideo skips release() for the request at this
     * index, and resetIndex restores -1.
     */
    private static int showingIndex = -1;
    public static boolean isInitialized;
    public static final ArrayList<SkippableVideoRequest> pendingAds = new ArrayList<>();
    public static Placement currentPlacement;
    static boolean videoDisabled;
    private static AdNetworkRegistry adapterRegistry;
    public static boolean needsReload;
    static boolean cacheDeferred;
    static boolean rriEnabled;
    public static int maxVideoDuration;
    public static boolean disableLongVideo;
    public static long lastCacheTime;
    public static String placementName;
    public static int afdValue;
    private static Integer waterfallCacheTimeout;
    static int lastIndex;
    static CacheSession cacheSession;
    private static String mainId;
    static FraudDetector fraudDetector;
    public static SkippableVideoController controller;

    public static boolean pickStatAdUnit;

    private static boolean initInProgress;
    static boolean initializing;

    /**
     * Created on first use. initialize replaces it with a fresh instance.
     */
    public static SkippableVideoController getController() {
        if (controller == null) {
            controller = new SkippableVideoController();
        }
        return controller;
    }

    static {
        // Defaults that hold until a server response overrides them. maxVideoDuration stays 90000
        // and disableLongVideo stays true unless the response carries those keys.
        initializing = false;
        currentPlacement = PlacementManager.getDefault();
        adapterRegistry = new NetworkRegistry2();
        needsReload = false;
        lastCacheTime = 0L;
        maxVideoDuration = 90000;
        disableLongVideo = true;
    }


    /**
     * i is a position in the request's ads list, and lastIndex is the request's position in
     * pendingAds. The parameter shadows the static lastIndex, so every use in this method means
     * the parameter. Any exception is reported as InternalError for that request.
     */
    public static void processAd(final int i, final boolean skipDuplicateCheck, int lastIndex, boolean isCache) {
        try {
            // Ends re-entry when the only ads entry is G and its adapter's i() is true. The
            // duplicate branch below sets G, adds the same entry to a and then calls retryAd,
            // which lands here again.
            if (SkippableVideoManager.pendingAds.get(lastIndex).ads.size() == 1 && SkippableVideoManager.pendingAds.get(lastIndex).G != null && SkippableVideoManager.pendingAds.get(lastIndex).G == SkippableVideoManager.pendingAds.get(lastIndex).ads.get(i)) {
                final String optString = SkippableVideoManager.pendingAds.get(lastIndex).G.getString("status");
                final AdNetworkBase adNetwork = SkippableVideoManager.adapterRegistry.get(optString);
                if (adNetwork != null && adNetwork.i()) {
                    return;
                }
            }
            // The four values below are read from m_2 after this call, so it must come first. A
            // missing "status" or "id" makes getString throw into the outer catch. A missing
            // "ecpm" or "exptime" falls back to 0.
            SkippableVideoManager.pendingAds.get(lastIndex).a(i, isCache, skipDuplicateCheck);
            final String optString = SkippableVideoManager.pendingAds.get(lastIndex).m_2.getString("status");
            final String optString2 = SkippableVideoManager.pendingAds.get(lastIndex).m_2.getString("id");
            final double optDouble = SkippableVideoManager.pendingAds.get(lastIndex).m_2.optDouble("ecpm", 0.0);
            final long optLong = SkippableVideoManager.pendingAds.get(lastIndex).m_2.optLong("exptime", 0L);
            // A held H wins when its m() is at least this entry's ecpm, and ties go to H. For
            // example, H.getEcpm() 2.0 against ecpm 2.0 keeps H, and nothing new is loaded.
            if (!SkippableVideoManager.pendingAds.get(lastIndex).v && SkippableVideoManager.pendingAds.get(lastIndex).H != null && Double.compare(SkippableVideoManager.pendingAds.get(lastIndex).H.getEcpm(), optDouble) >= 0) {
                SkippableVideoManager.pendingAds.get(lastIndex).requests.add(SkippableVideoManager.pendingAds.get(lastIndex).o);
                SkippableVideoManager.pendingAds.get(lastIndex).H.a(false);
                getController().onLoaded(lastIndex, SkippableVideoManager.pendingAds.get(lastIndex).j(), SkippableVideoManager.pendingAds.get(lastIndex).H);
                return;
            }
            // Set before any early return below, so B always holds the id of the entry just
            // picked.
            SkippableVideoManager.pendingAds.get(lastIndex).B = optString2;
            final int j = SkippableVideoManager.pendingAds.get(lastIndex).j();
            final AdNetworkBase adNetwork2 = SkippableVideoManager.adapterRegistry.get(optString);
            // Skip an ad that the previous request already loaded
            if (!skipDuplicateCheck && adNetwork2 != null && adNetwork2.i() && lastIndex > 0 && SkippableVideoManager.pendingAds.get(lastIndex - 1).H != null) {
                // Only a matching id is recorded as G. In both cases retryAd restarts at position
                // 0 of ads with isCache false.
                if (optString2.equals(SkippableVideoManager.pendingAds.get(lastIndex - 1).H.getId())) {
                    SkippableVideoManager.pendingAds.get(lastIndex).G = SkippableVideoManager.pendingAds.get(lastIndex).m_2;
                    SkippableVideoManager.pendingAds.get(lastIndex).ads.add(SkippableVideoManager.pendingAds.get(lastIndex).m_2);
                }
                retryAd(lastIndex);
                return;
            }
            // An unknown status gives AdapterNotFound, and no load is attempted.
            if (adNetwork2 == null) {
                final SkippableVideoController videoController = getController();
                final int index = lastIndex;
                final LoadError error = LoadError.AdapterNotFound;
                videoController.onLoadFailed(index, j, error);
            }
            else {
                // createVideoLoader returning null means the adapter has no loader for this mode,
                // which leads to AdTypeNotSupportedInAdapter below.
                final AdLoader2 loader = adNetwork2.createVideoLoader(isCache);
                if (loader != null) {
                    // For requests with v set, offer entries and VAST loaders go to the
                    // controller's onLoadFailed instead of being loaded here.
                    if (SkippableVideoManager.pendingAds.get(lastIndex).v && (SkippableVideoManager.pendingAds.get(lastIndex).m_2.optBoolean("offer") || loader instanceof VastVideoLoader)) {
                        getController().onLoadFailed(lastIndex, j, loader);
                    }
                    else {
                        loader.a(optDouble);
                        loader.d(SkippableVideoManager.pendingAds.get(lastIndex).m_2);
                        // All three checks must pass to load. On API 23 and above, loader.n() must
                        // be true. When AppUtils.c(Appodeal.context) is false, the loader must not
                        // report o(). Any failing check takes the same onLoadFailed path as above.
                        if (SkippableVideoManager.pendingAds.get(lastIndex).a(loader, SkippableVideoManager.currentPlacement, 2) && (Build.VERSION.SDK_INT <= 22 || loader.n()) && (AppUtils.c(Appodeal.context) || !loader.o())) {
                            ArrayList<String> list;
                            String s2;
                            // Both branches record the same id and differ only in the target list:
                            // d when caching, b otherwise. The id is added before the load is
                            // scheduled.
                            if (isCache) {
                                list = SkippableVideoManager.pendingAds.get(lastIndex).precacheRequests;
                                s2 = SkippableVideoManager.pendingAds.get(lastIndex).m_2.getString("id");
                            }
                            else {
                                list = SkippableVideoManager.pendingAds.get(lastIndex).requests;
                                s2 = SkippableVideoManager.pendingAds.get(lastIndex).m_2.getString("id");
                            }
                            list.add(s2);
                            ReflectionUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (Appodeal.i != null && !SkippableVideoManager.pendingAds.get(lastIndex).v) {
                                            Appodeal.i.a(3, adNetwork2.getName(), optString2);
                                        }
                                        // The loader receives m_2, exptime and id before
                                        // a(Appodeal.activity, lastIndex, j) is called last.
                                        adNetwork2.setLogging(Appodeal.getLogLevel() == Log.LogLevel.verbose);
                                        loader.a(SkippableVideoManager.pendingAds.get(lastIndex).m_2);
                                        loader.a(optLong);
                                        loader.c(optString2);
                                        loader.a(Appodeal.activity, lastIndex, j);
                                    }
                                    catch (Exception ex) {
                                        Appodeal.log(ex);
                                        SkippableVideoManager.getController().onLoadFailed(lastIndex, j, loader, LoadError.InternalError);
                                    }
                                    // Report a timeout once the load window has passed
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            final SkippableVideoController videoController = getController();
                                            videoController.onLoadFailed(lastIndex, j, loader, LoadError.TimeoutError);
                                        }
                                    }, loader.a(SkippableVideoManager.pendingAds.get(lastIndex).m_2, false));
                                }
                            });
                        }
                        else {
                            getController().onLoadFailed(lastIndex, j, loader);
                        }
                    }
                }
                else {
                    final SkippableVideoController videoController = getController();
                    final int index = lastIndex;
                    final LoadError error2 = LoadError.AdTypeNotSupportedInAdapter;
                    videoController.onLoadFailed(index, j, error2);
                }
            }
        }
        catch (Exception ex2) {
            Appodeal.log(ex2);
            getController().onLoadFailed(lastIndex, SkippableVideoManager.pendingAds.get(lastIndex).j(), LoadError.InternalError);
        }
    }

    /**
     * Repeated or overlapping calls do nothing. initInProgress is cleared even after an exception,
     * but isInitialized stays false if the failure comes before it is set, so a later call can try
     * again.
     */
    static void initialize(final Activity activity) {
        if (!SkippableVideoManager.initInProgress && !SkippableVideoManager.isInitialized) {
            SkippableVideoManager.initInProgress = true;
            try {
                SkippableVideoManager.adapterRegistry.init(activity);
                AppUtils.a(activity, SkippableVideoManager.adapterRegistry);
                SkippableVideoManager.controller = new SkippableVideoController();
                Appodeal.log("Skippable Video Initialized");
                SkippableVideoManager.isInitialized = true;
                // isInitialized is already true here, before any caching is started.
                if (SkippableVideoSettings.h) {
                    cacheAds((Context) activity);
                }
            }
            catch (Exception exception) {
                Appodeal.log(exception);
            }
            SkippableVideoManager.initInProgress = false;
        }
    }

    /**
     * While Appodeal.b is set, only cacheDeferred is recorded and no request is made.
     */
    static void cacheAds(final Context context) {
        if (Appodeal.b) {
            SkippableVideoManager.cacheDeferred = true;
        }
        else {
            new SkippableVideoBuilders.CacheBuilder(context).cache();
        }
    }

    /**
     * The checks run in order, and each returns early: initialization, ReflectionUtils.a(context),
     * which calls the controller's onLoadFailed() on failure, then Appodeal.d, then the disabled
     * flags. A new request is appended only after all of them pass. Any exception ends in the
     * controller's failLoad(true).
     */
    static void cacheSkippableVideo(final Context context, final String str, final boolean skippable, final boolean force, final boolean temporaryStorage) {
        try {
            if (!SkippableVideoManager.isInitialized) {
                Appodeal.log("Interstitial isn't initialized");
                return;
            }
            if (!ReflectionUtils.a(context)) {
                getController().onLoadFailed();
                return;
            }
            if (Appodeal.d) {
                SkippableVideoSettings.b();
                return;
            }
            if (SkippableVideoManager.videoDisabled || SdkConfig.getInstance().getConfig().c()) {
                Appodeal.log("Skippable Video disabled");
                return;
            }
            final SkippableVideoRequest lastAd = getLastAd();
            if (lastAd == null) {
                Appodeal.log(String.format("Caching Skippable Video (debugType: %s, isLoaded: %s, isLoading: %s)", str, false, false));
            }
            else {
                Appodeal.log(String.format("Caching Skippable Video (debugType: %s, isLoaded: %s, isLoading: %s)", str, lastAd.success, lastAd.pending));
                // The request that was newest until now hands its H and q() values to AdCacheUtils
                // before the new request takes the last slot.
                AdCacheUtils.release(lastAd.H);
                AdCacheUtils.release(lastAd.q().values());
            }
            final SkippableVideoRequest skippableVideoRequest = new SkippableVideoRequest(str);
            pendingAds.add(skippableVideoRequest);
            // The static lastIndex and the local size both point at the new request. For example,
            // with 3 pending requests the new one gets index 3.
            lastIndex = SkippableVideoManager.pendingAds.size() - 1;
            final int size = lastIndex;
            skippableVideoRequest.l = System.currentTimeMillis();
            skippableVideoRequest.pending = true;
            skippableVideoRequest.n = SkippableVideoManager.mainId;
            skippableVideoRequest.x = skippable;
            SdkConfig.e();
            skippableVideoRequest.z = SdkConfig.getInstance().c();
            if (temporaryStorage) {
                skippableVideoRequest.D = true;
            }
            // Calls release() on every request not shown, including the one just added. Only the request
            // at showingIndex is left untouched.
            for (int i = 0; i < SkippableVideoManager.pendingAds.size(); ++i) {
                final AdRequestBase adRequestBase = SkippableVideoManager.pendingAds.get(i);
                if (!adRequestBase.shown) {
                    if (i != SkippableVideoManager.showingIndex) {
                        adRequestBase.release();
                    }
                }
            }
            // Reuse the cached waterfall while it is still fresh
            if (!skippableVideoRequest.isDebug() && SkippableVideoManager.lastCacheTime != 0L && System.currentTimeMillis() - SkippableVideoManager.lastCacheTime <= VideoConfig.a(SkippableVideoManager.waterfallCacheTimeout)) {
                // cacheSession and lastCacheTime are assigned together in onCacheLoaded, so a
                // non-zero lastCacheTime means a session exists. waterfallCacheTimeout may still
                // be null if no response has sent it. A true isDebug() on the request always takes the
                // server path instead.
                SkippableVideoManager.cacheSession.a();
                SkippableVideoManager.needsReload = false;
                skippableVideoRequest.a(SkippableVideoManager.cacheSession);
                AdTrackingUtils.a(SkippableVideoManager.adapterRegistry, skippableVideoRequest, "mraid", "vast");
                // Falls through from precacheAds, with isCache true, to ads, with isCache false, to a failure
                // report. onCacheLoaded uses the same order.
                if (!skippableVideoRequest.precacheAds.isEmpty()) {
                    if (Appodeal.i != null) {
                        Appodeal.i.a(3);
                    }
                    cacheAt(size);
                }
                else if (!skippableVideoRequest.ads.isEmpty()) {
                    if (Appodeal.i != null) {
                        Appodeal.i.a(3);
                    }
                    retryAd(size);
                }
                else {
                    getController().failLoad(true);
                }
            }
            else {
                // The server answer arrives in CacheCallback with index size.
                new EventTracker.EventBuilder(context, size, str).withCallback(new CacheCallback()).withSlot(skippableVideoRequest).withForce(force).build().send();
            }
        }
        catch (Exception ex) {
            Appodeal.log(ex);
            getController().failLoad(true);
        }
    }

    static boolean showWithBuilder(final Activity activity, final Placement placement) {
        return new SkippableVideoBuilders.ShowBuilder(activity).placement(placement).show();
    }

    /**
     * Returns true once the show is queued on the UI thread, not once it has displayed.
     * currentPlacement and Appodeal.a(2) are applied before the checks, so they change even when
     * this returns false.
     */
    static boolean showVideo(final Activity activity, final Placement placement, final String str) {
        try {
            if (!SkippableVideoManager.isInitialized) {
                Appodeal.log("Interstitial isn't initialized");
                return false;
            }
            Appodeal.a(2);
            currentPlacement = placement;
            if (!ReflectionUtils.a((Context) activity)) {
                return false;
            }
            if (Appodeal.d || SkippableVideoManager.videoDisabled || SdkConfig.getInstance().getConfig().c()) {
                return false;
            }
            if (SkippableVideoManager.pendingAds.isEmpty()) {
                return false;
            }
            // Only the newest request is shown, and its index is kept so that caching leaves it
            // alone.
            showingIndex = SkippableVideoManager.pendingAds.size() - 1;
            final int size = showingIndex;
            final AdRequestBase adRequestBase = SkippableVideoManager.pendingAds.get(size);
            Appodeal.log(String.format("Showing Skippable Video (debugType: %s, isLoaded: %s, isLoading: %s, placement: '%s')", str, adRequestBase.success, adRequestBase.pending, placement.n()));
            if (!placement.a(2, adRequestBase)) {
                return false;
            }
            // Continues when success or precacheSuccess is set, or when b() accepts the placement name.
            if (!adRequestBase.success && !adRequestBase.precacheSuccess && !adRequestBase.b(placement.n())) {
                return false;
            }
            adRequestBase.d(placement.n());
            final AdLoader2 adLoader = (AdLoader2) adRequestBase.c(placement.n());
            if (adLoader == null) return false;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // "audio" is the value of Context.AUDIO_SERVICE.
                        final AudioManager audioManager = (AudioManager)activity.getSystemService("audio");
                        // Mute the media stream when the ringer is silent
                        if (VideoConfig.d && audioManager.getStreamVolume(2) == 0) {
                            // Stream 2 is the ring stream and 3 the music stream. The music volume
                            // is saved in VideoConfig.e before it is set to 0 with no flags.
                            VideoConfig.e = audioManager.getStreamVolume(3);
                            audioManager.setStreamVolume(3, 0, 0);
                        }
                        placement.b(2);
                        AnalyticsUtils.a(2, adLoader.b());
                        adLoader.a(activity, size);
                    }
                    catch (Exception ex) {
                        Appodeal.log(ex);
                    }
                }
            });
            return true;
        }
        catch (Exception ex2) {
            Appodeal.log(ex2);
            return false;
        }
    }

    public static AdNetworkRegistry getAdapterRegistry() {
        return SkippableVideoManager.adapterRegistry;
    }

    /**
     * Starts at position 0 of ads in caching mode.
     */
    static void cacheAt(final int i) {
        processAd(0, false, i, true);
    }

    /**
     * Starts at position 0 of ads in non-caching mode.
     */
    static void retryAd(final int i) {
        processAd(0, false, i, false);
    }

    /**
     * Returns null when nothing is pending.
     */
    public static SkippableVideoRequest getLastAd() {
        if (SkippableVideoManager.pendingAds.isEmpty()) {
            return null;
        }
        return SkippableVideoManager.pendingAds.get(SkippableVideoManager.pendingAds.size() - 1);
    }

    static void resetIndex() {
        SkippableVideoManager.showingIndex = -1;
    }

    /**
     * Handles the server answer for the request at index i.
     */
    private static class CacheCallback implements EventTracker.AdActionCallback
    {
        @Override
        public void onCacheFailed(final int i) {
            SkippableVideoManager.getController().failLoad(true);
        }

        @Override
        public void onCacheLoaded(final JSONObject jsonObject, final int i, final String s) {
            try {
                // Once set, videoDisabled is never cleared in this class, so all later caching
                // stops.
                if (SkippableVideoManager.videoDisabled || jsonObject.optBoolean("video_disabled") || SdkConfig.getInstance().getConfig().c()) {
                    SkippableVideoManager.videoDisabled = true;
                    Appodeal.log("Skippable Video disabled");
                    return;
                }
                // A response lacking "ads" or "main_id" counts as a failure, and its "message" is
                // logged when present.
                if (!jsonObject.has("ads") || !jsonObject.has("main_id")) {
                    if (jsonObject.has("message")) {
                        Appodeal.log(jsonObject.getString("message"));
                    }
                    SkippableVideoManager.getController().failLoad(true);
                    return;
                }
                // Set only after the checks above, which makes this response's waterfall reusable
                // by cacheSkippableVideo.
                SkippableVideoManager.lastCacheTime = System.currentTimeMillis();
                final ArrayList<JSONObject> list = new ArrayList<JSONObject>();
                final ArrayList<JSONObject> list2 = new ArrayList<JSONObject>();
                final JSONArray optJSONArray = jsonObject.optJSONArray("precache");
                if (optJSONArray != null) {
                    for (int j = 0; j < optJSONArray.length(); ++j) {
                        list.add(optJSONArray.getJSONObject(j));
                    }
                }
                final JSONArray optJSONArray2 = jsonObject.optJSONArray("ads");
                if (optJSONArray2 != null) {
                    for (int k = 0; k < optJSONArray2.length(); ++k) {
                        list2.add(optJSONArray2.getJSONObject(k));
                    }
                }
                if (jsonObject.has("main_id")) {
                    SkippableVideoManager.mainId = jsonObject.getString("main_id");
                }
                if (jsonObject.has("rri")) {
                    SkippableVideoManager.rriEnabled = jsonObject.optBoolean("rri");
                }
                // afd falls back to 0 and pick_stat_ad_unit to false when absent. max_duration,
                // disable_long_video, waterfall_cache_timeout and rri keep their previous values
                // when absent.
                SkippableVideoManager.afdValue = jsonObject.optInt("afd", 0);
                if (jsonObject.has("max_duration")) {
                    SkippableVideoManager.maxVideoDuration = jsonObject.optInt("max_duration", 0);
                }
                if (jsonObject.has("disable_long_video")) {
                    SkippableVideoManager.disableLongVideo = jsonObject.optBoolean("disable_long_video", true);
                }
                if (jsonObject.has("waterfall_cache_timeout")) {
                    // A non-integer value makes getInt throw, which ends in the catch below.
                    SkippableVideoManager.waterfallCacheTimeout = jsonObject.getInt("waterfall_cache_timeout");
                }
                if (jsonObject.has("fraud_detector")) {
                    SkippableVideoManager.fraudDetector = new FraudDetector(jsonObject.getJSONObject("fraud_detector"));
                    SkippableVideoManager.fraudDetector.a(2);
                    // Receives the mainId just set from this response.
                    SkippableVideoManager.fraudDetector.b(SkippableVideoManager.mainId);
                }
                SkippableVideoManager.pickStatAdUnit = jsonObject.optBoolean("pick_stat_ad_unit", false);
                VideoConfig.a(jsonObject);
                final JSONArray optJSONArray3 = jsonObject.optJSONArray("networks");
                // A new session replaces the old one on every response, with the ads list passed
                // first and precache second.
                SkippableVideoManager.cacheSession = new CacheSession(list2, list, 2, optJSONArray3);
                SkippableVideoManager.cacheSession.a();
                SkippableVideoManager.pendingAds.get(i).a(SkippableVideoManager.cacheSession);
                AdTrackingUtils.a(SkippableVideoManager.adapterRegistry, SkippableVideoManager.pendingAds.get(i), "mraid", "vast");
                ReflectionUtils.a("Video", SkippableVideoManager.cacheSession);
                SkippableVideoManager.pendingAds.get(i).n = SkippableVideoManager.mainId;
                SkippableVideoManager.pendingAds.get(i).z = SdkConfig.getInstance().c();
                // When isDebug() is true, either Appodeal.g.b() runs for D requests, or the "debug"
                // adapter's loader is used. If that adapter or loader is missing, nothing further
                // is reported.
                if (SkippableVideoManager.pendingAds.get(i).isDebug()) {
                    if (SkippableVideoManager.pendingAds.get(i).D && Appodeal.g != null) {
                        Appodeal.g.b();
                    }
                    else {
                        if (Appodeal.i != null) {
                            Appodeal.i.a(3);
                        }
                        final AdNetworkBase debugNetwork = SkippableVideoManager.adapterRegistry.get("debug");
                        if (debugNetwork != null) {
                            final AdLoader2 debugLoader = debugNetwork.createVideoLoader(false);
                            if (debugLoader != null) {
                                debugLoader.a(Appodeal.activity, i);
                            }
                        }
                    }
                }
                else if (!SkippableVideoManager.pendingAds.get(i).precacheAds.isEmpty()) {
                    if (Appodeal.i != null) {
                        Appodeal.i.a(3);
                    }
                    cacheAt(i);
                }
                else if (!SkippableVideoManager.pendingAds.get(i).ads.isEmpty()) {
                    if (Appodeal.i != null) {
                        Appodeal.i.a(3);
                    }
                    retryAd(i);
                }
                else {
                    SkippableVideoManager.getController().failLoad(true);
                }
            }
            catch (Exception ex) {
                Appodeal.log(ex);
                SkippableVideoManager.getController().failLoad(true);
            }
        }
    }
}
