/*
 * Handles the callbacks of native ad requests for the slots in Native.slots: load, failure,
 * no-fill, expiry, show, click and finish. Load and failure callbacks count only for the current
 * slot, only while it has not been shown, and only when their priority is lower than the last
 * accepted one. Accepted callbacks update the slot's flags, may request the slot again, report
 * stats once per slot, and can schedule a retry whose delay grows each time. Show, click and
 * finish keep per-slot id lists so each ad id is recorded once, then send an event and post a
 * listener call. Static state in Native (slots, currentSlotId, retryDelay, listener, enabled) is
 * read and written throughout.
 */
package com.appodeal.ads;

import com.appodeal.ads.config.SdkConfig;
import com.appodeal.ads.utils.AdCacheUtils;
import com.appodeal.ads.utils.AnalyticsUtils;
import com.appodeal.ads.utils.ViewabilityChecker;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdController {
    /**
     * Sends the request summary of a slot at most once. It copies the recorded request and
     * precache network names into two JSON arrays and hands them to the stats sender. It then
     * sends a "stats" event with the same four values, the precache weight and the session id of
     * the current request. The session id is null when the slot has no current request. Any
     * exception is logged rather than thrown.
     */
    private void reportStats(int slotId) {
        try {
            NativeAdSlot current = Native.slots.get(slotId);

            // A slot with no recorded request of either kind has nothing to report. The reported
            // flag turns later calls into no-ops, which matters because both the load path and the
            // failure path call this method.
            if ((current.requests.isEmpty() && current.precacheRequests.isEmpty()) || current.reported) {
                return;
            }

            if (Appodeal.statsTracker != null) {
                Appodeal.statsTracker.onRequestSent(Appodeal.NATIVE, current.success);
            }

            // Set before the payload is built, so an exception later in this method still leaves
            // the slot marked and it is not reported again.
            current.reported = true;

            JSONObject stats = new JSONObject();

            JSONArray requestNetworks = new JSONArray();
            JSONArray precacheRequestNetworks = new JSONArray();

            for (String network : current.requests) {
                requestNetworks.put(network);
            }

            for (String network : current.precacheRequests) {
                precacheRequestNetworks.put(network);
            }

            Native.statsSender.sendStats(requestNetworks, current.success, precacheRequestNetworks, current.precacheSuccess);

            try {
                stats.put("requests", requestNetworks);
                stats.put("success", current.success);
                stats.put("precache_requests", precacheRequestNetworks);
                stats.put("precache_success", current.precacheSuccess);

                new EventTracker.EventBuilder(Appodeal.context, slotId, "stats")
                        .withJson(stats.toString())
                        .withSlot(current)
                        .withPrecacheWeight(current.precacheWeight)
                        .withSessionId(current.currentRequest != null ? current.currentRequest.getSessionId() : null)
                        .build().send();
            } catch (JSONException jsonException) {
                Appodeal.log(jsonException);
            }
        } catch (Exception exception) {
            Appodeal.log(exception);
        }
    }

    /**
     * Runs from the cache callback that onNativeLoaded registers for a loaded request. It takes
     * that request's ads out of the native ad manager's list, releases the cache entry and copies
     * the request id onto the slot, then releases and resets the slot. When loadedAd is null, only
     * the slot reset, the count check and the refresh happen.
     */
    private void expireAd(int slotId, NativeAdRequest loadedAd) {
        NativeAdSlot current = Native.slots.get(slotId);

        if (loadedAd != null) {
            Appodeal.getNativeAdManager().nativeAds.removeAll(loadedAd.getAds());
            Appodeal.log(
                    String.format(
                            Locale.ENGLISH,
                            "%s onNativeExpired, eCPM: %.2f, precache: %s, exptime: %s",
                            ReflectionUtils.getSimpleName(loadedAd.getNetworkName()),
                            loadedAd.getEcpm(),
                            loadedAd.isPrecache(),
                            loadedAd.getExpiryTime()
                    )
            );

            AdCacheUtils.release(loadedAd);
            current.setId(loadedAd.getId());
        }

        if (current != null) {
            current.release();
            current.reset();
        }

        Appodeal.log(String.format(Locale.ENGLISH, "Available count of Native Ads: %d", Appodeal.getNativeAdManager().nativeAds.size()));

        // The app hears onNativeExpired only when the manager's list becomes empty. Expiring one
        // request while other ads remain available does not trigger it.
        if (Appodeal.getNativeAdManager().nativeAds.size() == 0) {
            Native.callbacks.onNativeExpired();
        }

        if (Native.enabled) {
            Appodeal.getNativeAdManager().refresh();
        }
    }

    /**
     * Nothing is posted while native ads are disabled, but a task that is already posted does not
     * check the enabled flag again. The task re-initialises native loading and then grows
     * retryDelay for the next retry, so the delay passed in is the current value and the growth
     * applies afterwards. onNativeLoaded puts the delay back to 5000.
     */
    private void scheduleRetry(int delay) {
        if (Native.enabled)
            ReflectionUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Re-initialise only when there is no slot yet or the newest one is no
                        // longer pending; a slot that is still loading is left alone.
                        if (Native.slots.isEmpty() || !Native.slots.get(Native.slots.size() - 1).isPending()) {
                            Native.init(Appodeal.context);
                        }

                        // Back off more slowly when a cache timeout is configured
                        if (SdkConfig.getInstance().getConfig().getCacheTimeout() > 0) {
                            // The int cast truncates, so the delay runs 5000, 6000, 7200, 8640,
                            // 10368. Without a cache timeout the doubling gives 5000, 10000,
                            // 20000, 40000, 80000, and then 160000, which is capped below.
                            Native.retryDelay = (int)(Native.retryDelay * 1.2);
                        } else {
                            Native.retryDelay = Native.retryDelay * 2;
                        }

                        if (Native.retryDelay >= 100000) {
                            Native.retryDelay = 100000;
                        }
                    } catch (Exception exception) {
                        Appodeal.log(exception);
                    }
                }
            }, delay);
    }

    /**
     * Used when onNativeLoaded throws. failLoad(false) leaves the slot flags untouched but still
     * schedules a retry and posts onAdFailed.
     */
    void onLoadFailed() {
        failLoad(false);
    }

    /**
     * A failure with no request object. Only the error is logged; no per-network stats are sent
     * and no error code is set.
     */
    public void onNativeFailed(int slotId, int priority, LoadError error) {
        onNativeFailedToLoad(slotId, priority, null, error);
    }

    /**
     * Accepts a finished request for the current slot, makes it the slot's request and stores it
     * in the cache with an expiry callback. It then either requests the slot again or reports
     * stats, and notifies the listener on the UI thread. Any exception is logged and handled by
     * onLoadFailed.
     */
    public void onNativeLoaded(final int slotId, final int priority, final NativeAdRequest loadedAd) {
        try {
            final NativeAdSlot current = Native.slots.get(slotId);

            // Results for an older slot, or for a slot whose ad was already shown, are dropped.
            if (slotId != Native.currentSlotId || current.shown) {
                return;
            }

            // loadPriority starts at -1. After that only a strictly lower priority is
            // accepted, so a late result from an earlier or equal request cannot replace a newer
            // one.
            if (current.loadPriority != -1 && priority >= current.loadPriority) {
                return;
            }

            current.loadPriority = priority;

            // For an offer slot, later loads only record the request id in offerId. The offer flag
            // itself is set further down when the slot params contain "offer".
            if (current.offer) {
                current.offerId = loadedAd.getId();
                return;
            }

            // Once stats have been reported, the slot's outcome is fixed and later results are
            // ignored.
            if (current.reported) {
                return;
            }

            // The precache weight is the number of ads in this request. stats events and expiry
            // bookkeeping rely on it.
            current.precacheWeight = loadedAd.getAdCount();
            current.ecpm = loadedAd.getEcpm();

            Appodeal.log(
                    String.format(
                            Locale.ENGLISH,
                            "%s onNativeLoaded, eCPM: %.2f, precache: %s",
                            ReflectionUtils.getSimpleName(loadedAd.getNetworkName()),
                            loadedAd.getEcpm(),
                            loadedAd.isPrecache()
                    )
            );

            if (current.params.optBoolean("offer")) {
                current.offer = true;
            }

            current.requestId = loadedAd.getId();

            // Precache and regular results set separate flags, and both flags go into the stats
            // payload.
            if (loadedAd.isPrecache()) {
                current.precacheSuccess = true;
            } else {
                current.success = true;
            }

            // The previous request is released from the cache before it is replaced. When the
            // cache callback for the new request fires, expireAd removes the request's ads and
            // resets the slot.
            AdCacheUtils.release(current.currentRequest);
            current.currentRequest = loadedAd;
            AdCacheUtils.store(loadedAd, new AdCacheUtils.CacheCallback() {
                @Override
                public void onCached(AdContainer container) {
                    expireAd(slotId, loadedAd);
                }
            });

            // A precache result leaves the slot pending, so the regular request can still complete
            // it.
            if (!loadedAd.isPrecache()) {
                current.pending = false;
            }

            loadedAd.notifyLoaded();

            if (Appodeal.statsTracker != null) {
                Appodeal.statsTracker.onLoaded(Appodeal.NATIVE, loadedAd.getNetworkName(), true);
            }

            // The slot is requested again only when it is not a debug slot, current.ads is
            // non-empty, and the result is a precache or the slot is an offer. For example, a
            // precache load with ads left requests again and reports nothing yet. A regular load
            // reports stats at once.
            boolean checkRequest = (!current.isDebug()) && (!current.ads.isEmpty());

            boolean requestNeeded = current.offer || loadedAd.isPrecache();

            if (checkRequest && requestNeeded) {
                Native.requestSlot(slotId);

                if (current.offer) {
                    reportStats(slotId);
                }
            } else {
                reportStats(slotId);
            }

            // Posted to the UI thread; the null check is repeated because the listener may be cleared
            // before the runnable runs.
            if (!current.listenerNotified && Native.listener != null) {
                ReflectionUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (Native.listener != null) {
                            Native.listener.onAdLoaded(loadedAd.getAds(), current.isDebug());
                        }
                    }
                });
            }

            // listenerNotified is set only by a regular result. A precache load therefore notifies
            // the listener, and a later regular load notifies it again.
            if (!loadedAd.isPrecache()) {
                current.listenerNotified = true;
            }

            // A successful load resets the retry backoff to its starting value.
            Native.retryDelay = 5000;
        } catch (Exception exception) {
            Appodeal.log(exception);

            onLoadFailed();
        }
    }

    /**
     * Uses the same slot and priority gate as onNativeLoaded, then picks one outcome. Offer slots
     * get their own handling. A regular failure with no ads left ends the slot: it is reported,
     * retried and reported to the listener as failed. A precache failure may fall back to
     * precached ads. Otherwise the slot is requested again. Exceptions go to failLoad(true).
     */
    public void onNativeFailedToLoad(int slotId, int priority, NativeAdRequest failedAd, LoadError error) {
        try {
            NativeAdSlot current = Native.slots.get(slotId);

            if (slotId != Native.currentSlotId || current.shown) {
                return;
            }

            if (current.loadPriority != -1 && priority >= current.loadPriority) {
                return;
            }

            current.loadPriority = priority;

            final boolean isDebug = current.isDebug();

            // For an offer slot, offerId becomes "-1" when no ads are left; otherwise the slot is
            // requested again unless it is a debug slot. loadPriority has already been updated by
            // this point.
            if (current.offer) {
                if (current.ads.isEmpty()) {
                    current.offerId = "-1";
                } else {
                    if (!isDebug) {
                        Native.requestSlot(slotId);
                    }
                }

                return;
            }

            if (failedAd == null) {
                Appodeal.log(String.format("onNativeFailedToLoad, reason: %s", error));
            } else {
                Appodeal.log(
                        String.format(Locale.ENGLISH, "%s onNativeFailedToLoad, eCPM: %.2f, reason: %s",
                                ReflectionUtils.getSimpleName(failedAd.getNetworkName()),
                                failedAd.getEcpm(),
                                error
                        )
                );

                if (Appodeal.statsTracker != null) {
                    Appodeal.statsTracker.onFailed(Appodeal.NATIVE, failedAd.getNetworkName(), false, error.getReason());
                }

                if (error == LoadError.TimeoutError) {
                    failedAd.setErrorCode(1005);
                }
            }

            // Cleared on every failure that gets past the offer branch.
            current.success = false;

            // This branch covers regular failures, and also failures with no request object.
            if (!(failedAd != null && failedAd.isPrecache())) {
                if (current.ads.isEmpty()) {
                    current.pending = false;

                    reportStats(slotId);

                    // Debug slots report the failure but never schedule a retry.
                    if (!isDebug) {
                        scheduleRetry(Native.retryDelay);
                    }

                    if (Native.listener == null) {
                        return;
                    }

                    ReflectionUtils.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (Native.listener != null) {
                                        Native.listener.onAdFailed();
                                    }
                                }
                            }
                    );

                    return;
                } else {
                    // With ads left, a debug slot stops and reports the failure instead of trying
                    // the next request.
                    if (isDebug) {
                        ReflectionUtils.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if (Native.listener != null) {
                                            Native.listener.onAdFailed();
                                        }
                                    }
                                }
                        );

                        return;
                    }
                }
            } else {
                if (isDebug) {
                    return;
                }

                // A failed precache falls back to precached ads when the slot already holds some,
                // instead of requesting more.
                if (!current.precacheAds.isEmpty()) {
                    Native.showPrecached(slotId);

                    return;
                } else {
                    if (current.ads.isEmpty()) {
                        // In this branch onAdFailed is called on the current thread, where the
                        // other branches post it.
                        if (Native.listener != null) {
                            Native.listener.onAdFailed();
                        }

                        reportStats(slotId);

                        current.pending = false;

                        scheduleRetry(Native.retryDelay);

                        return;
                    }
                }
            }

            // Reached when ads remain and no earlier branch returned. The slot is requested again
            // to try them.
            Native.requestSlot(slotId);
        } catch (Exception exception) {
            Appodeal.log(exception);

            // Passing true also clears success and pending on the newest slot.
            failLoad(true);
        }
    }

    /**
     * Records the first show of an ad id and sends the "show" event. It sets shown, which makes
     * the load and failure callbacks ignore this slot from then on. The ad's price is copied onto
     * the request, the slot's type JSON is rebuilt, the native stats tracker gets its fields, and
     * onAdShown is posted. Every ad passed in must be a NativeAdWrapper; any exception, including
     * a failed cast, is logged.
     */
    void onNativeShown(final int slotId, final NativeAdRequest loadedAd, final NativeAd ad) {
        try {
            final NativeAdSlot current = Native.slots.get(slotId);

            if (current.shownIds.contains(((NativeAdWrapper) ad).getId())) {
                return;
            }

            current.shown = true;

            if (Appodeal.statsTracker != null) {
                Appodeal.statsTracker.onShown(Appodeal.NATIVE, loadedAd.getNetworkName());
            }

            current.shownIds.add(((NativeAdWrapper) ad).getId());

            Appodeal.log(
                    String.format(
                            Locale.ENGLISH,
                            "%s onNativeShown, eCPM: %.2f, precache: %s",
                            ReflectionUtils.getSimpleName(loadedAd.getNetworkName()),
                            loadedAd.getEcpm(),
                            ad.isPrecache()
                    )
            );

            loadedAd.setPrice(((NativeAdWrapper) ad).getAdObject().getPrice());

            AnalyticsUtils.reportShow("native", Appodeal.context);

            // Rebuilt on every show from the current Native.adType.
            current.buildTypeJson();

            new EventTracker.EventBuilder(
                    Appodeal.context,
                    slotId,
                    "show")
                    .withAd(((NativeAdWrapper) ad).getAdObject())
                    .withViewability(new ViewabilityChecker())
                    .withRequestId(loadedAd.getId())
                    .withSlot(current)
                    .withType("native")
                    .withCacheTimeout(SdkConfig.getInstance().getConfig().getCacheTimeout())
                    .build().send();

            // Separate from the SDK-wide tracker used above. It stores the request id, the network
            // name, the click URL when there is one, and the show time.
            if (Native.statsTracker != null) {
                Native.statsTracker.setNetworkName(loadedAd.getNetworkName());
                Native.statsTracker.setRequestId(loadedAd.getId());

                String clickUrl = ((NativeAdWrapper) ad).getClickUrl();

                if (clickUrl != null) {
                    Native.statsTracker.setClickUrl(clickUrl);
                }

                Native.statsTracker.setShownAt(System.currentTimeMillis());
            }

            if (Native.listener == null) {
                return;
            }

            ReflectionUtils.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (Native.listener != null) {
                                Native.listener.onAdShown(ad);
                            }
                        }
                    }
            );
        } catch (Exception exception) {
            Appodeal.log(exception);
        }
    }

    /**
     * A click implies a show, and a finish when finishLimit is positive, so either is recorded
     * first if it is missing for this id. On the first click of an id the method sets the flags,
     * notifies the request, sends a "click" event that carries the callback, and posts
     * onAdClicked.
     */
    public void onNativeClicked(final int slotId, final NativeAdRequest loadedAd, final NativeAd ad, EventTracker.AdActionCallback callback) {
        try {
            final NativeAdSlot current = Native.slots.get(slotId);

            if (!current.shownIds.contains(((NativeAdWrapper) ad).getId())) {
                onNativeShown(slotId, loadedAd, ad);
            }

            if (!current.finishedIds.contains(((NativeAdWrapper) ad).getId())) {
                if (Native.finishLimit > 0) {
                    onNativeFinished(slotId, loadedAd, ad);
                }
            }

            // On a repeat click of the same id the callback runs directly and nothing else
            // happens. On the first click the callback goes to the event builder instead.
            if (current.clickedIds.contains(((NativeAdWrapper) ad).getId())) {
                if (callback != null) {
                    callback.onAction(slotId);
                }

                return;
            }

            current.clicked = true;

            if (Appodeal.statsTracker != null) {
                Appodeal.statsTracker.onClicked(Appodeal.NATIVE, loadedAd.getNetworkName());
            }

            current.clickedIds.add(((NativeAdWrapper) ad).getId());

            Appodeal.log(
                    String.format(
                            Locale.ENGLISH,
                            "%s onNativeClicked, eCPM: %.2f, precache: %s",
                            ReflectionUtils.getSimpleName(loadedAd.getNetworkName()),
                            loadedAd.getEcpm(),
                            ad.isPrecache()
                    )
            );

            if (Native.statsTracker != null) {
                Native.statsTracker.setClickedAt(System.currentTimeMillis());
            }

            loadedAd.notifyClicked();

            AnalyticsUtils.reportClick("native", Appodeal.context);

            new EventTracker.EventBuilder(Appodeal.context,
                    slotId,
                    "click")
                    .withAd(((NativeAdWrapper) ad).getAdObject())
                    .withCallback(callback)
                    .withRequestId(loadedAd.getId())
                    .withSlot(current)
                    .withType("native")
                    .build().send();

            if (Native.listener == null) {
                return;
            }

            ReflectionUtils.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (Native.listener != null) {
                                Native.listener.onAdClicked(ad);
                            }
                        }
                    }
            );
        } catch (Exception exception) {
            Appodeal.log(exception);
        }
    }

    /**
     * resetNewestSlot = true also clears success and pending on the newest slot. A retry is
     * scheduled in either case, but only while native ads are enabled.
     */
    void failLoad(boolean resetNewestSlot) {
        try {
            Appodeal.log(String.format("onNativeFailedToLoad, reason: %s", LoadError.InternalError));

            // This is the last slot in the list, which is not necessarily the slot whose request
            // failed.
            if (resetNewestSlot && !Native.slots.isEmpty()) {
                NativeAdSlot slot = Native.slots.get(Native.slots.size() - 1);

                slot.success = false;
                slot.pending = false;
            }

            scheduleRetry(Native.retryDelay);

            if (Native.listener == null) {
                return;
            }

            ReflectionUtils.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (Native.listener != null) {
                                Native.listener.onAdFailed();
                            }
                        }
                    }
            );
        } catch (Exception exception) {
            Appodeal.log(exception);
        }
    }

    /**
     * No fill is handled as a failure with LoadError.NoFill, so it passes through the same
     * priority gate.
     */
    public void onNativeNoFill(int slotId, int priority, NativeAdRequest noFillAd) {
        onNativeFailedToLoad(slotId, priority, noFillAd, LoadError.NoFill);
    }

    /**
     * Runs once per ad id. It marks the request finished, notifies it and sends a "finish" event.
     * Any exception is logged.
     */
    void onNativeFinished(int slotId, NativeAdRequest loadedAd, NativeAd ad) {
        try {
            NativeAdSlot current = Native.slots.get(slotId);

            if (current.finishedIds.contains(((NativeAdWrapper) ad).getId())) {
                return;
            }

            current.finishedIds.add(((NativeAdWrapper) ad).getId());
            current.finished = true;

            loadedAd.markFinished();
            loadedAd.notifyFinished();

            new EventTracker.EventBuilder(
                    Appodeal.context,
                    slotId,
                    "finish")
                    .withAd(((NativeAdWrapper) ad).getAdObject())
                    .withViewability(new ViewabilityChecker())
                    .withRequestId(loadedAd.getId())
                    .withSlot(current)
                    .withType("native")
                    .build().send();
        } catch (Exception exception) {
            Appodeal.log(exception);
        }
    }

    /**
     * Routes through onNativeShown, so the first call for an ad records its show.
     */
    public void onNativeShow(int slotId, NativeAdRequest loadedAd, NativeAd ad) {
        onNativeShown(slotId, loadedAd, ad);
    }
}
