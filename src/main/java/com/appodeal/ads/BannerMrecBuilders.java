/*
 * Two chainable builders collect options for a medium-rectangle ad and pass them in one call to
 * MrecManager. MrecBuilder holds a placement name and the cache, auto-show and force flags for
 * request(), while MrecShowBuilder holds a precache flag and an ad placement for show(). Each
 * setter returns the builder itself, so options are chained before the final request() or show().
 */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.placement.Placement;
import com.appodeal.ads.placement.PlacementManager;

class BannerMrecBuilders {
    static class MrecBuilder {
        private final Context context;
        /**
         * Default placement, shared with MrecShowBuilder; only enableDebug changes it.
         */
        private String placement = "banner_mrec";
        private boolean cache = false;
        private boolean autoShow = false;
        private boolean force = false;

        MrecBuilder(Context context) {
            this.context = context;
        }

        public void request() {
            MrecManager.request(context, placement, cache, autoShow, force);
        }

        /**
         * Initialises the adapter registry with this builder's context before switching the
         * placement, so it must be called before request() to affect that request.
         */
        public MrecBuilder enableDebug() {
            MrecManager.getAdapterRegistry().init(context);
            this.placement = "debug_mrec";
            return this;
        }

        public MrecBuilder enablePrecache() {
            this.cache = true;
            return this;
        }

        public MrecBuilder enableAutoShow() {
            this.autoShow = true;
            return this;
        }

        public MrecBuilder enableForce() {
            this.force = true;
            return this;
        }

    }

    static class MrecShowBuilder {
        private final Activity activity;
        private String placement = "banner_mrec";
        private boolean precache = false;
        /**
         * Starts from PlacementManager's default and is replaced only by setAdPlacement.
         */
        private Placement adPlacement = PlacementManager.getDefault();

        MrecShowBuilder(Activity activity) {
            this.activity = activity;
        }

        public MrecShowBuilder setAdPlacement(Placement adPlacement) {
            this.adPlacement = adPlacement;
            return this;
        }

        boolean show() {
            return MrecManager.show(activity, placement, precache, adPlacement);
        }

        public MrecShowBuilder enablePrecache() {
            this.precache = true;
            return this;
        }
    }
}
