/*
 * Collects banner settings with fixed defaults in two builders and hands them to BannerManager in
 * one call: the activity builder ends in showBanner, the context builder in requestBanner. Each
 * setter or enable method changes the builder and returns it, so calls chain. Fields are read only
 * when show() or request() runs, so the order of chained calls does not change the values passed.
 * The one exception is the context builder's enableDebug, which acts on the registry at once.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import com.appodeal.ads.BannerManager.BannerPosition;
import com.appodeal.ads.size.AdSize;
import com.appodeal.ads.size.AdSizes;

class BannerBuilders {

    /**
     * Placement stays "banner_320" because this builder has no method that changes it. Debug is
     * carried as a flag instead.
     */
    static class ActivityBannerBuilder {

        private final Activity activity;
        private AdSize adSize;
        private String placement;
        private BannerPosition position;
        private boolean debug;

        ActivityBannerBuilder(Activity activity) {
            this.placement = "banner_320";
            this.position = BannerPosition.BOTTOM;
            this.debug = false;
            this.adSize = AdSizes.defaultSize();
            this.activity = activity;
        }

        /**
         * Set custom ad size
         */
        public ActivityBannerBuilder setAdSize(AdSize adSize) {
            // Nothing checks the value here. A null size reaches showBanner unchanged.
            this.adSize = adSize;
            return this;
        }

        /**
         * Set banner position
         */
        public ActivityBannerBuilder setPosition(BannerPosition position) {
            this.position = position;
            return this;
        }

        /**
         * Reads the current fields on every call, so the same builder can be shown again after its
         * settings change. The result is whatever showBanner returns.
         */
        boolean show() {
            return BannerManager.showBanner(activity, adSize, placement, position, debug);
        }

        /**
         * Unlike ContextBannerBuilder.enableDebug, this only sets the flag and leaves the
         * placement and the registry alone.
         */
        public ActivityBannerBuilder enableDebug() {
            debug = true;
            return this;
        }
    }

    /**
     * Has no size setting. Smart, wide and animated banners each default to off, and no method
     * turns them back off once enabled.
     */
    static class ContextBannerBuilder {
        private final Context context;
        private String placement;
        private boolean smartBanners;
        private BannerPosition position;
        private boolean wideBanner;
        private boolean animated;

        ContextBannerBuilder(Context context) {
            this.placement = "banner_320";
            this.smartBanners = false;
            this.position = BannerPosition.BOTTOM;
            this.wideBanner = false;
            this.animated = false;
            this.context = context;
        }

        /**
         * Set banner position
         */
        ContextBannerBuilder setPosition(BannerPosition position) {
            this.position = position;
            return this;
        }

        public void request() {
            BannerManager.requestBanner(context, placement, smartBanners, position, wideBanner, animated);
        }

        /**
         * Switch to the debug banner placement
         */
        public ContextBannerBuilder enableDebug() {
            // Runs immediately, with this builder's context, before request() is ever called.
            BannerManager.getAdapterRegistry().init(context);
            // This is the only way the placement leaves "banner_320".
            placement = "debug_banner_320";
            return this;
        }

        public ContextBannerBuilder enableSmartBanners() {
            smartBanners = true;
            return this;
        }

        public ContextBannerBuilder enableWideBanner() {
            wideBanner = true;
            return this;
        }

        public ContextBannerBuilder enableAnimation() {
            animated = true;
            return this;
        }
    }
}
