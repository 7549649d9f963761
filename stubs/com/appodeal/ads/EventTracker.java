// Stand-in for the Appodeal SDK's EventTracker: plain placeholder, no ad server. Builds an event and
// sends nothing.
package com.appodeal.ads;

import android.content.Context;

import com.appodeal.ads.utils.ViewabilityChecker;

import org.json.JSONObject;

public class EventTracker {

    /**
     * The answer to an event: onAction for show and click events, onCacheLoaded/onCacheFailed for a
     * waterfall request.
     */
    public interface AdActionCallback {
        default void onAction(int index) {
        }

        default void onCacheLoaded(JSONObject response, int index, String type) {
        }

        default void onCacheFailed(int index) {
        }
    }

    public static class EventBuilder {
        private final int index;
        private AdActionCallback callback;

        public EventBuilder(Context context, int index, String type) {
            this.index = index;
        }

        public EventBuilder withJson(String json) {
            return this;
        }

        public EventBuilder withSlot(AdRequestBase slot) {
            return this;
        }

        public EventBuilder withPrecacheWeight(int weight) {
            return this;
        }

        public EventBuilder withSessionId(String sessionId) {
            return this;
        }

        public EventBuilder withAd(NativeAdWrapper.AdObject ad) {
            return this;
        }

        public EventBuilder withViewability(ViewabilityChecker checker) {
            return this;
        }

        public EventBuilder withRequestId(String requestId) {
            return this;
        }

        public EventBuilder withType(String type) {
            return this;
        }

        public EventBuilder withCacheTimeout(int cacheTimeout) {
            return this;
        }

        public EventBuilder withCallback(AdActionCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Ignore the request limits. */
        public EventBuilder withForce(boolean force) {
            return this;
        }

        public Event build() {
            return new Event(index, callback);
        }
    }

    /** No ad server here: a waterfall request fails at once. */
    public static class Event {
        private final int index;
        private final AdActionCallback callback;

        Event(int index, AdActionCallback callback) {
            this.index = index;
            this.callback = callback;
        }

        public void send() {
            if (callback != null) {
                callback.onCacheFailed(index);
            }
        }
    }
}
