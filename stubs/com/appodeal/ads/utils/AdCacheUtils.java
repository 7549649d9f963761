// Stand-in for the Appodeal SDK's utils.AdCacheUtils: plain placeholder, no ad server. Ads never
// expire here.
package com.appodeal.ads.utils;

import com.appodeal.ads.AdContainer;

import java.util.Collection;

public class AdCacheUtils {
    public interface CacheCallback {
        /** Called when the stored ad expires. */
        void onCached(AdContainer container);
    }

    public static void store(AdContainer container, CacheCallback callback) {
    }

    public static void release(AdContainer container) {
    }

    public static void release(Collection<? extends AdContainer> containers) {
    }
}
