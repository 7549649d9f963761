// Stand-in for the Appodeal SDK's EventTracker: plain placeholder. An event is POSTed (its JSON, or
// {}) to the ad server stand-in at serverUrl + "/" + type ("video" and "native" ask for a waterfall;
// "stats", "show", "click", "finish" report) on ThreadPool.executor. A JSON answer reaches the
// callback's onCacheLoaded and onAction, no answer its onCacheFailed, on the main looper.
package com.appodeal.ads;

import android.content.Context;

import com.appodeal.ads.utils.ThreadPool;
import com.appodeal.ads.utils.ViewabilityChecker;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class EventTracker {
    /** The ad server's address: the system property appodeal.server, else this machine's port 8090. */
    public static String serverUrl = System.getProperty("appodeal.server", "http://127.0.0.1:8090");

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
        private final String type;
        private String json = "{}";
        private AdActionCallback callback;

        public EventBuilder(Context context, int index, String type) {
            this.index = index;
            this.type = type;
        }

        public EventBuilder withJson(String json) {
            this.json = json;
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
            return new Event(index, type, json, callback);
        }
    }

    public static class Event implements Runnable {
        private final int index;
        private final String type;
        private final String json;
        private final AdActionCallback callback;

        Event(int index, String type, String json, AdActionCallback callback) {
            this.index = index;
            this.type = type;
            this.json = json;
            this.callback = callback;
        }

        public void send() {
            ThreadPool.executor.execute(this);
        }

        @Override
        public void run() {
            JSONObject answer = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(serverUrl + "/" + type).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoOutput(true);
                connection.getOutputStream().write(json.getBytes("UTF-8"));
                answer = new JSONObject(ReflectionUtils.streamToString(connection.getInputStream()));
            } catch (Exception e) {
                Appodeal.log(e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            final JSONObject response = answer;
            ReflectionUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (callback == null) {
                        return;
                    }
                    if (response != null) {
                        callback.onCacheLoaded(response, index, type);
                        callback.onAction(index);
                    } else {
                        callback.onCacheFailed(index);
                    }
                }
            });
        }
    }
}
