// Stand-in for the Appodeal SDK's SkippableVideoController: plain placeholder, no ad server. Receives
// the skippable video results of SkippableVideoManager's waterfall walk: a failed entry moves on to
// the next one (precache list, then ads), a load makes the request loaded, and the app's
// InterstitialCallbacks hear loaded, failed, shown, clicked and closed. Results for an entry the walk
// has left (a late timeout, say) are dropped.
package com.appodeal.ads;

public class SkippableVideoController {
    public void onLoaded(int index, int requestCount, VideoAdLoader loader) {
        SkippableVideoRequest request = SkippableVideoManager.pendingAds.get(index);
        if (!request.pending || request.getRequestCount() != requestCount) {
            return;
        }
        request.pending = false;
        request.loadedAd = loader;
        if (loader.isPrecache()) {
            request.precacheSuccess = true;
        } else {
            request.success = true;
        }
        Appodeal.onInterstitialEvent(Appodeal.LOADED);
    }

    public void onLoadFailed(int index, int requestCount, VideoAdLoader loader) {
        onLoadFailed(index, requestCount, (LoadError) null);
    }

    public void onLoadFailed(int index, int requestCount, VideoAdLoader loader, LoadError error) {
        onLoadFailed(index, requestCount, error);
    }

    public void onLoadFailed(int index, int requestCount, LoadError error) {
        SkippableVideoRequest request = SkippableVideoManager.pendingAds.get(index);
        if (!request.pending || request.getRequestCount() != requestCount) {
            return;
        }
        int next = request.position + 1;
        if (next < (request.precachePhase ? request.precacheAds : request.ads).size()) {
            SkippableVideoManager.processAd(next, false, index, request.precachePhase);
        } else if (request.precachePhase && !request.ads.isEmpty()) {
            SkippableVideoManager.retryAd(index);
        } else {
            failLoad(true);
        }
    }

    /** The whole waterfall failed. */
    public void failLoad(boolean scheduleRetry) {
        SkippableVideoRequest request = SkippableVideoManager.getLastAd();
        if (request != null) {
            request.pending = false;
            request.success = false;
        }
        Appodeal.onInterstitialEvent(Appodeal.FAILED);
    }

    /** No connection. */
    public void onLoadFailed() {
        failLoad(false);
    }

    public void onShown(int index, VideoAdLoader loader) {
        SkippableVideoManager.pendingAds.get(index).shown = true;
        Appodeal.onInterstitialEvent(Appodeal.SHOWN);
    }

    public void onClicked(int index, VideoAdLoader loader) {
        Appodeal.onInterstitialEvent(Appodeal.CLICKED);
    }

    /** The next video is cached once this one closes. */
    public void onClosed(int index, VideoAdLoader loader) {
        SkippableVideoManager.resetIndex();
        Appodeal.onInterstitialEvent(Appodeal.CLOSED);
        SkippableVideoManager.cacheAds(Appodeal.context);
    }
}
