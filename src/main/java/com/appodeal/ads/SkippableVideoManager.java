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
        adapterRegistry = new VideoNetworkRegistry();
        needsReload = false;
        lastCacheTime = 0L;
        maxVideoDuration = 90000;
        disableLongVideo = true;
    }


    /**
     * position is a position in the request's ads list, and lastIndex is the request's position in
     * pendingAds. The parameter shadows the static lastIndex, so every use in this method means
     * the parameter. Any exception is reported as InternalError for that request.
     */
    public static void processAd(final int position, final boolean skipDuplicateCheck, int lastIndex, boolean isCache) {
        try {
            // Ends re-entry when the only ads entry is duplicateEntry and its adapter's
            // holdsOneAd() is true. The duplicate branch below sets duplicateEntry, adds the same
            // entry to ads and then calls retryAd, which lands here again.
            if (SkippableVideoManager.pendingAds.get(lastIndex).ads.size() == 1 && SkippableVideoManager.pendingAds.get(lastIndex).duplicateEntry != null && SkippableVideoManager.pendingAds.get(lastIndex).duplicateEntry == SkippableVideoManager.pendingAds.get(lastIndex).ads.get(position)) {
                final String status = SkippableVideoManager.pendingAds.get(lastIndex).duplicateEntry.getString("status");
                final AdNetworkBase network = SkippableVideoManager.adapterRegistry.get(status);
                if (network != null && network.holdsOneAd()) {
                    return;
                }
            }
            // The four values below are read from currentEntry after this call, so it must come first. A
            // missing "status" or "id" makes getString throw into the outer catch. A missing
            // "ecpm" or "exptime" falls back to 0.
            SkippableVideoManager.pendingAds.get(lastIndex).selectEntry(position, isCache, skipDuplicateCheck);
            final String status = SkippableVideoManager.pendingAds.get(lastIndex).currentEntry.getString("status");
            final String id = SkippableVideoManager.pendingAds.get(lastIndex).currentEntry.getString("id");
            final double ecpm = SkippableVideoManager.pendingAds.get(lastIndex).currentEntry.optDouble("ecpm", 0.0);
            final long expiryTime = SkippableVideoManager.pendingAds.get(lastIndex).currentEntry.optLong("exptime", 0L);
            // A held loadedAd wins when its eCPM is at least this entry's ecpm, and ties go to
            // loadedAd. For example, loadedAd.getEcpm() 2.0 against ecpm 2.0 keeps loadedAd, and
            // nothing new is loaded.
            if (!SkippableVideoManager.pendingAds.get(lastIndex).excludeOffers && SkippableVideoManager.pendingAds.get(lastIndex).loadedAd != null && Double.compare(SkippableVideoManager.pendingAds.get(lastIndex).loadedAd.getEcpm(), ecpm) >= 0) {
                SkippableVideoManager.pendingAds.get(lastIndex).requests.add(SkippableVideoManager.pendingAds.get(lastIndex).loadedId);
                SkippableVideoManager.pendingAds.get(lastIndex).loadedAd.markPrecache(false);
                getController().onLoaded(lastIndex, SkippableVideoManager.pendingAds.get(lastIndex).getRequestCount(), SkippableVideoManager.pendingAds.get(lastIndex).loadedAd);
                return;
            }
            // Set before any early return below, so currentId always holds the id of the entry
            // just picked.
            SkippableVideoManager.pendingAds.get(lastIndex).currentId = id;
            final int requestCount = SkippableVideoManager.pendingAds.get(lastIndex).getRequestCount();
            final AdNetworkBase network = SkippableVideoManager.adapterRegistry.get(status);
            // Skip an ad that the previous request already loaded
            if (!skipDuplicateCheck && network != null && network.holdsOneAd() && lastIndex > 0 && SkippableVideoManager.pendingAds.get(lastIndex - 1).loadedAd != null) {
                // Only a matching id is recorded as duplicateEntry. In both cases retryAd restarts at position
                // 0 of ads with isCache false.
                if (id.equals(SkippableVideoManager.pendingAds.get(lastIndex - 1).loadedAd.getId())) {
                    SkippableVideoManager.pendingAds.get(lastIndex).duplicateEntry = SkippableVideoManager.pendingAds.get(lastIndex).currentEntry;
                    SkippableVideoManager.pendingAds.get(lastIndex).ads.add(SkippableVideoManager.pendingAds.get(lastIndex).currentEntry);
                }
                retryAd(lastIndex);
                return;
            }
            // An unknown status gives AdapterNotFound, and no load is attempted.
            if (network == null) {
                getController().onLoadFailed(lastIndex, requestCount, LoadError.AdapterNotFound);
            }
            else {
                // createVideoLoader returning null means the adapter has no loader for this mode,
                // which leads to AdTypeNotSupportedInAdapter below.
                final VideoAdLoader loader = network.createVideoLoader(isCache);
                if (loader != null) {
                    // For requests with excludeOffers set, offer entries and VAST loaders go to the
                    // controller's onLoadFailed instead of being loaded here.
                    if (SkippableVideoManager.pendingAds.get(lastIndex).excludeOffers && (SkippableVideoManager.pendingAds.get(lastIndex).currentEntry.optBoolean("offer") || loader instanceof VastVideoLoader)) {
                        getController().onLoadFailed(lastIndex, requestCount, loader);
                    }
                    else {
                        loader.setPrice(ecpm);
                        loader.setEntry(SkippableVideoManager.pendingAds.get(lastIndex).currentEntry);
                        // All three checks must pass to load. On API 23 and above,
                        // loader.supportsApi23() must be true. When
                        // AppUtils.hasRequiredPermissions(Appodeal.context) is false, the loader must
                        // not report needsPermissions(). Any failing check takes the same
                        // onLoadFailed path as above.
                        if (SkippableVideoManager.pendingAds.get(lastIndex).canServe(loader, SkippableVideoManager.currentPlacement, 2) && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 || loader.supportsApi23()) && (AppUtils.hasRequiredPermissions(Appodeal.context) || !loader.needsPermissions())) {
                            ArrayList<String> list;
                            String entryId;
                            // Both branches record the same id and differ only in the target list:
                            // precacheRequests when caching, requests otherwise. The id is added
                            // before the load is scheduled.
                            if (isCache) {
                                list = SkippableVideoManager.pendingAds.get(lastIndex).precacheRequests;
                                entryId = SkippableVideoManager.pendingAds.get(lastIndex).currentEntry.getString("id");
                            }
                            else {
                                list = SkippableVideoManager.pendingAds.get(lastIndex).requests;
                                entryId = SkippableVideoManager.pendingAds.get(lastIndex).currentEntry.getString("id");
                            }
                            list.add(entryId);
                            ReflectionUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (Appodeal.requestTracker != null && !SkippableVideoManager.pendingAds.get(lastIndex).excludeOffers) {
                                            Appodeal.requestTracker.onRequest(3, network.getName(), id);
                                        }
                                        // The loader receives currentEntry, exptime and id before
                                        // load(Appodeal.activity, lastIndex, requestCount) is called last.
                                        network.setLogging(Appodeal.getLogLevel() == Log.LogLevel.verbose);
                                        loader.setParams(SkippableVideoManager.pendingAds.get(lastIndex).currentEntry);
                                        loader.setExpiryTime(expiryTime);
                                        loader.setId(id);
                                        loader.load(Appodeal.activity, lastIndex, requestCount);
                                    }
                                    catch (Exception ex) {
                                        Appodeal.log(ex);
                                        SkippableVideoManager.getController().onLoadFailed(lastIndex, requestCount, loader, LoadError.InternalError);
                                    }
                                    // Report a timeout once the load window has passed
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            getController().onLoadFailed(lastIndex, requestCount, loader, LoadError.TimeoutError);
                                        }
                                    }, loader.getLoadTimeout(SkippableVideoManager.pendingAds.get(lastIndex).currentEntry, false));
                                }
                            });
                        }
                        else {
                            getController().onLoadFailed(lastIndex, requestCount, loader);
                        }
                    }
                }
                else {
                    getController().onLoadFailed(lastIndex, requestCount, LoadError.AdTypeNotSupportedInAdapter);
                }
            }
        }
        catch (Exception ex2) {
            Appodeal.log(ex2);
            getController().onLoadFailed(lastIndex, SkippableVideoManager.pendingAds.get(lastIndex).getRequestCount(), LoadError.InternalError);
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
                AppUtils.checkNetworks(activity, SkippableVideoManager.adapterRegistry);
                SkippableVideoManager.controller = new SkippableVideoController();
                Appodeal.log("Skippable Video Initialized");
                SkippableVideoManager.isInitialized = true;
                // isInitialized is already true here, before any caching is started.
                if (SkippableVideoSettings.autoCache) {
                    cacheAds(activity);
                }
            }
            catch (Exception exception) {
                Appodeal.log(exception);
            }
            SkippableVideoManager.initInProgress = false;
        }
    }

    /**
     * While Appodeal.deferCaching is set, only cacheDeferred is recorded and no request is made.
     */
    static void cacheAds(final Context context) {
        if (Appodeal.deferCaching) {
            SkippableVideoManager.cacheDeferred = true;
        }
        else {
            new SkippableVideoBuilders.CacheBuilder(context).cache();
        }
    }

    /**
     * The checks run in order, and each returns early: initialization,
     * ReflectionUtils.isNetworkAvailable(context), which calls the controller's onLoadFailed() on
     * failure, then Appodeal.adsDisabled, then the disabled
     * flags. A new request is appended only after all of them pass. Any exception ends in the
     * controller's failLoad(true).
     */
    static void cacheSkippableVideo(final Context context, final String debugType, final boolean skippable, final boolean force, final boolean temporaryStorage) {
        try {
            if (!SkippableVideoManager.isInitialized) {
                Appodeal.log("Interstitial isn't initialized");
                return;
            }
            if (!ReflectionUtils.isNetworkAvailable(context)) {
                getController().onLoadFailed();
                return;
            }
            if (Appodeal.adsDisabled) {
                SkippableVideoSettings.onAdsDisabled();
                return;
            }
            if (SkippableVideoManager.videoDisabled || SdkConfig.getInstance().getConfig().isAdsDisabled()) {
                Appodeal.log("Skippable Video disabled");
                return;
            }
            final SkippableVideoRequest lastAd = getLastAd();
            if (lastAd == null) {
                Appodeal.log(String.format("Caching Skippable Video (debugType: %s, isLoaded: %s, isLoading: %s)", debugType, false, false));
            }
            else {
                Appodeal.log(String.format("Caching Skippable Video (debugType: %s, isLoaded: %s, isLoading: %s)", debugType, lastAd.success, lastAd.pending));
                // The request that was newest until now hands its loadedAd and getLoadedAds()
                // values to AdCacheUtils before the new request takes the last slot.
                AdCacheUtils.release(lastAd.loadedAd);
                AdCacheUtils.release(lastAd.getLoadedAds().values());
            }
            final SkippableVideoRequest skippableVideoRequest = new SkippableVideoRequest(debugType);
            pendingAds.add(skippableVideoRequest);
            // The static lastIndex and the local index both point at the new request. For example,
            // with 3 pending requests the new one gets index 3.
            lastIndex = SkippableVideoManager.pendingAds.size() - 1;
            final int index = lastIndex;
            skippableVideoRequest.requestTime = System.currentTimeMillis();
            skippableVideoRequest.pending = true;
            skippableVideoRequest.mainId = SkippableVideoManager.mainId;
            skippableVideoRequest.skippable = skippable;
            SdkConfig.refresh();
            skippableVideoRequest.settings = SdkConfig.getInstance().getSettings();
            if (temporaryStorage) {
                skippableVideoRequest.temporaryStorage = true;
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
            if (!skippableVideoRequest.isDebug() && SkippableVideoManager.lastCacheTime != 0L && System.currentTimeMillis() - SkippableVideoManager.lastCacheTime <= VideoConfig.getCacheTimeoutMs(SkippableVideoManager.waterfallCacheTimeout)) {
                // cacheSession and lastCacheTime are assigned together in onCacheLoaded, so a
                // non-zero lastCacheTime means a session exists. waterfallCacheTimeout may still
                // be null if no response has sent it. A true isDebug() on the request always takes the
                // server path instead.
                SkippableVideoManager.cacheSession.rewind();
                SkippableVideoManager.needsReload = false;
                skippableVideoRequest.setSession(SkippableVideoManager.cacheSession);
                AdTrackingUtils.prepareTracking(SkippableVideoManager.adapterRegistry, skippableVideoRequest, "mraid", "vast");
                // Falls through from precacheAds, with isCache true, to ads, with isCache false, to a failure
                // report. onCacheLoaded uses the same order.
                if (!skippableVideoRequest.precacheAds.isEmpty()) {
                    if (Appodeal.requestTracker != null) {
                        Appodeal.requestTracker.onWaterfallStart(3);
                    }
                    cacheAt(index);
                }
                else if (!skippableVideoRequest.ads.isEmpty()) {
                    if (Appodeal.requestTracker != null) {
                        Appodeal.requestTracker.onWaterfallStart(3);
                    }
                    retryAd(index);
                }
                else {
                    getController().failLoad(true);
                }
            }
            else {
                // The server answer arrives in CacheCallback with index.
                new EventTracker.EventBuilder(context, index, debugType).withCallback(new CacheCallback()).withSlot(skippableVideoRequest).withForce(force).build().send();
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
     * currentPlacement and Appodeal.noteShowAttempt(2) are applied before the checks, so they change even when
     * this returns false.
     */
    static boolean showVideo(final Activity activity, final Placement placement, final String debugType) {
        try {
            if (!SkippableVideoManager.isInitialized) {
                Appodeal.log("Interstitial isn't initialized");
                return false;
            }
            Appodeal.noteShowAttempt(2);
            currentPlacement = placement;
            if (!ReflectionUtils.isNetworkAvailable(activity)) {
                return false;
            }
            if (Appodeal.adsDisabled || SkippableVideoManager.videoDisabled || SdkConfig.getInstance().getConfig().isAdsDisabled()) {
                return false;
            }
            if (SkippableVideoManager.pendingAds.isEmpty()) {
                return false;
            }
            // Only the newest request is shown, and its index is kept so that caching leaves it
            // alone.
            showingIndex = SkippableVideoManager.pendingAds.size() - 1;
            final int index = showingIndex;
            final AdRequestBase adRequestBase = SkippableVideoManager.pendingAds.get(index);
            Appodeal.log(String.format("Showing Skippable Video (debugType: %s, isLoaded: %s, isLoading: %s, placement: '%s')", debugType, adRequestBase.success, adRequestBase.pending, placement.getName()));
            if (!placement.canShow(2, adRequestBase)) {
                return false;
            }
            // Continues when success or precacheSuccess is set, or when hasAdFor() accepts the placement name.
            if (!adRequestBase.success && !adRequestBase.precacheSuccess && !adRequestBase.hasAdFor(placement.getName())) {
                return false;
            }
            adRequestBase.markShowing(placement.getName());
            final VideoAdLoader adLoader = (VideoAdLoader) adRequestBase.getAdFor(placement.getName());
            if (adLoader == null) return false;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final AudioManager audioManager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
                        // Mute the media stream when the ringer is silent
                        if (VideoConfig.muteIfSilent && audioManager.getStreamVolume(AudioManager.STREAM_RING) == 0) {
                            // The music volume is saved in VideoConfig.savedMusicVolume before it is
                            // set to 0 with no flags.
                            VideoConfig.savedMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                        }
                        placement.countShow(2);
                        AnalyticsUtils.reportShow(2, adLoader.getNetworkName());
                        adLoader.show(activity, index);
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
    static void cacheAt(final int index) {
        processAd(0, false, index, true);
    }

    /**
     * Starts at position 0 of ads in non-caching mode.
     */
    static void retryAd(final int index) {
        processAd(0, false, index, false);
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
     * Handles the server answer for the request at index.
     */
    private static class CacheCallback implements EventTracker.AdActionCallback
    {
        @Override
        public void onCacheFailed(final int index) {
            SkippableVideoManager.getController().failLoad(true);
        }

        @Override
        public void onCacheLoaded(final JSONObject jsonObject, final int index, final String type) {
            try {
                // Once set, videoDisabled is never cleared in this class, so all later caching
                // stops.
                if (SkippableVideoManager.videoDisabled || jsonObject.optBoolean("video_disabled") || SdkConfig.getInstance().getConfig().isAdsDisabled()) {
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
                final ArrayList<JSONObject> precache = new ArrayList<JSONObject>();
                final ArrayList<JSONObject> ads = new ArrayList<JSONObject>();
                final JSONArray precacheJson = jsonObject.optJSONArray("precache");
                if (precacheJson != null) {
                    for (int j = 0; j < precacheJson.length(); ++j) {
                        precache.add(precacheJson.getJSONObject(j));
                    }
                }
                final JSONArray adsJson = jsonObject.optJSONArray("ads");
                if (adsJson != null) {
                    for (int k = 0; k < adsJson.length(); ++k) {
                        ads.add(adsJson.getJSONObject(k));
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
                    SkippableVideoManager.fraudDetector.watch(2);
                    // Receives the mainId just set from this response.
                    SkippableVideoManager.fraudDetector.setMainId(SkippableVideoManager.mainId);
                }
                SkippableVideoManager.pickStatAdUnit = jsonObject.optBoolean("pick_stat_ad_unit", false);
                VideoConfig.update(jsonObject);
                final JSONArray networks = jsonObject.optJSONArray("networks");
                // A new session replaces the old one on every response, with the ads list passed
                // first and precache second.
                SkippableVideoManager.cacheSession = new CacheSession(ads, precache, 2, networks);
                SkippableVideoManager.cacheSession.rewind();
                SkippableVideoManager.pendingAds.get(index).setSession(SkippableVideoManager.cacheSession);
                AdTrackingUtils.prepareTracking(SkippableVideoManager.adapterRegistry, SkippableVideoManager.pendingAds.get(index), "mraid", "vast");
                ReflectionUtils.logWaterfall("Video", SkippableVideoManager.cacheSession);
                SkippableVideoManager.pendingAds.get(index).mainId = SkippableVideoManager.mainId;
                SkippableVideoManager.pendingAds.get(index).settings = SdkConfig.getInstance().getSettings();
                // When isDebug() is true, either Appodeal.testScreen.open() runs for
                // temporaryStorage requests, or the "debug" adapter's loader is used. If that
                // adapter or loader is missing, nothing further is reported.
                if (SkippableVideoManager.pendingAds.get(index).isDebug()) {
                    if (SkippableVideoManager.pendingAds.get(index).temporaryStorage && Appodeal.testScreen != null) {
                        Appodeal.testScreen.open();
                    }
                    else {
                        if (Appodeal.requestTracker != null) {
                            Appodeal.requestTracker.onWaterfallStart(3);
                        }
                        final AdNetworkBase debugNetwork = SkippableVideoManager.adapterRegistry.get("debug");
                        if (debugNetwork != null) {
                            final VideoAdLoader debugLoader = debugNetwork.createVideoLoader(false);
                            if (debugLoader != null) {
                                debugLoader.show(Appodeal.activity, index);
                            }
                        }
                    }
                }
                else if (!SkippableVideoManager.pendingAds.get(index).precacheAds.isEmpty()) {
                    if (Appodeal.requestTracker != null) {
                        Appodeal.requestTracker.onWaterfallStart(3);
                    }
                    cacheAt(index);
                }
                else if (!SkippableVideoManager.pendingAds.get(index).ads.isEmpty()) {
                    if (Appodeal.requestTracker != null) {
                        Appodeal.requestTracker.onWaterfallStart(3);
                    }
                    retryAd(index);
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
