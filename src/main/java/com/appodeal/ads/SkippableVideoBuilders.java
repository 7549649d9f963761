/*
 * Two builders gather options for showing or caching a skippable video and hand them to
 * SkippableVideoManager in one call. ShowBuilder starts with the default placement and type
 * "video", and CacheBuilder starts with type "video" and all three flags false.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.placement.Placement;
import com.appodeal.ads.placement.PlacementManager;

class SkippableVideoBuilders {
    static class ShowBuilder {
        private final Activity activity;
        private String type = "video";
        private Placement placement = PlacementManager.getDefault();

        ShowBuilder(final Activity activity) {
            this.activity = activity;
        }

        /**
         * Replaces the default placement and returns this builder so calls can be chained before
         * show().
         */
        public ShowBuilder placement(final Placement placement) {
            this.placement = placement;
            return this;
        }

        boolean show() {
            return SkippableVideoManager.showVideo(this.activity, this.placement, this.type);
        }
    }

    static class CacheBuilder {
        private final Context context;
        private String type;
        private boolean preload;
        private boolean ignoreLimits;
        private boolean forceLoad;

        CacheBuilder(final Context context) {
            this.type = "video";
            this.preload = false;
            this.ignoreLimits = false;
            this.forceLoad = false;
            this.context = context;
        }

        public void cache() {
            // Arguments are passed by position, so preload goes to the manager's skippable
            // parameter, ignoreLimits to force, and forceLoad to temporaryStorage.
            SkippableVideoManager.cacheSkippableVideo(this.context, this.type, this.preload, this.ignoreLimits, this.forceLoad);
        }

        public CacheBuilder debug() {
            // Initializes the shared adapter registry with this context before switching the type,
            // so debug() must come before cache() to change it.
            SkippableVideoManager.getAdapterRegistry().init(this.context);
            this.type = "debug_video";
            return this;
        }

        public CacheBuilder ignoreLimits() {
            this.ignoreLimits = true;
            return this;
        }

        public CacheBuilder forceLoad() {
            this.forceLoad = true;
            return this;
        }
    }
}
