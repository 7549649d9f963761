// Stand-in for the Appodeal SDK's video and rewarded video loader: plain placeholder, no ad
// server. A load runs the network's own setup (prepare) with the waterfall entry, then the
// placeholder ad counts as loaded; a show reports shown, finished and closed. Results reach the
// listener on the main looper. The package-private load and show that SkippableVideoManager calls
// reach the public load and show, which MeldeZoNetwork's loaders override to use its auction.
package com.appodeal.ads;

import android.app.Activity;

import org.json.JSONObject;

public class VideoAdLoader extends AdContainer {
    public interface Listener {
        void onLoaded(VideoAdLoader ad);

        void onFailed(VideoAdLoader ad);

        void onShown(VideoAdLoader ad);

        void onFinished(VideoAdLoader ad);

        void onClosed(VideoAdLoader ad);
    }

    protected JSONObject params = new JSONObject();
    private Listener listener;
    private String videoUrl;

    public VideoAdLoader(AdNetworkBase network) {
        super(network);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /** Takes the waterfall entry. */
    void setEntry(JSONObject params) {
        this.params = params;
    }

    void setParams(JSONObject params) {
        this.params = params != null ? params : new JSONObject();
    }

    /** Whether a held ad now counts as a precache one; the stand-in keeps the flag it was built with. */
    void markPrecache(boolean precache) {
    }

    /** Whether the loader can run here (API 23 and up). */
    boolean supportsApi23() {
        return true;
    }

    /** Whether the loader needs the permissions AppUtils.hasRequiredPermissions checks. */
    boolean needsPermissions() {
        return false;
    }

    /** Loads the ad for request index and request count; results go to the skippable video controller. */
    void load(Activity activity, final int index, final int requestCount) {
        load(activity, params, index, requestCount);
    }

    /** Loads the waterfall entry (the params given) for request index and request count. */
    public void load(Activity activity, JSONObject adEntry, final int index, final int requestCount) {
        load(activity, adEntry, new Listener() {
            public void onLoaded(VideoAdLoader ad) {
                SkippableVideoManager.getController().onLoaded(index, requestCount, ad);
            }

            public void onFailed(VideoAdLoader ad) {
                SkippableVideoManager.getController().onLoadFailed(index, requestCount, ad);
            }

            public void onShown(VideoAdLoader ad) {
                SkippableVideoManager.getController().onShown(index, ad);
            }

            public void onFinished(VideoAdLoader ad) {
            }

            public void onClosed(VideoAdLoader ad) {
                SkippableVideoManager.getController().onClosed(index, ad);
            }
        });
    }

    /** Shows the ad for request index. */
    void show(Activity activity, int index) {
        show(activity);
    }

    /** The network's own work before its ad can load: its SDK set up with the entry's config. */
    protected void prepare(Activity activity, JSONObject params) throws Exception {
    }

    /** Loads the waterfall entry (adEntry) and reports to listener. */
    public void load(Activity activity, JSONObject adEntry, final Listener listener) {
        this.listener = listener;
        boolean ready;
        try {
            prepare(activity, adEntry);
            ready = true;
        } catch (Exception e) {
            Appodeal.log(e);
            ready = false;
        }
        final boolean loaded = ready;
        ReflectionUtils.post(new Runnable() {
            @Override
            public void run() {
                if (loaded) {
                    listener.onLoaded(VideoAdLoader.this);
                } else {
                    listener.onFailed(VideoAdLoader.this);
                }
            }
        });
    }

    public void show(Activity activity) {
        ReflectionUtils.post(new Runnable() {
            @Override
            public void run() {
                listener.onShown(VideoAdLoader.this);
                listener.onFinished(VideoAdLoader.this);
                listener.onClosed(VideoAdLoader.this);
            }
        });
    }

    /** The load timeout in ms. */
    long getLoadTimeout(JSONObject params, boolean precache) {
        return params != null ? params.optLong("timeout", 30) * 1000 : 30000;
    }
}
