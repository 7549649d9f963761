/*
 * Checks each network registry the same way through assertRegistersOnce. init returns the registry
 * itself, a second init adds no duplicates, the keys come in the expected order, each adapter's
 * getName equals its key, and an unknown name gives null. Each test then spot-checks which loader
 * kinds one adapter creates. Banner has 17 names, MREC 13 and video 19.
 */
package com.appodeal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkRegistryTest {
    /**
     * Robolectric's application is the context handed to each init.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Registers twice and checks that the names come once, in the registry's order. */
    private AdNetworkRegistry assertRegistersOnce(AdNetworkRegistry registry, String... names) {
        // init returns its own registry, so it can be chained.
        assertSame(registry, registry.init(context));
        // Registering again must not add entries, which the key list below checks.
        registry.init(context);
        // Comparing the key list in order needs a map that keeps insertion order.
        assertEquals(Arrays.asList(names), new ArrayList<>(registry.adapters.keySet()));
        for (String name : names) {
            assertEquals(name, registry.get(name).getName());
        }
        assertNull(registry.get("unknown"));
        return registry;
    }

    @Test
    public void bannerRegistry() {
        AdNetworkRegistry registry = assertRegistersOnce(new DefaultNetworkRegistry(), "debug", "meldezo", "admob",
                "amazon_ads", "applovin", "appnexus", "facebook", "flurry", "inmobi", "inner-active", "mailru",
                "mopub", "mraid", "openx", "smaato", "startapp", "yandex");
        // appnexus creates banner loaders but no video loader.
        assertNotNull(registry.get("appnexus").createBannerLoader(false));
        assertNull(registry.get("appnexus").createVideoLoader(false));
    }

    @Test
    public void mrecRegistry() {
        AdNetworkRegistry registry = assertRegistersOnce(new NetworkRegistry(), "debug", "meldezo", "admob",
                "amazon_ads", "applovin", "facebook", "inmobi", "inner-active", "mailru", "mopub", "mraid",
                "startapp", "yandex");
        // admob's media loader is bound to a network, while meldezo offers none for media.
        assertNotNull(registry.get("admob").createMediaLoader(true).getNetwork());
        assertNull(registry.get("meldezo").createMediaLoader(true));
    }

    @Test
    public void videoRegistry() {
        AdNetworkRegistry registry = assertRegistersOnce(new VideoNetworkRegistry(), "debug", "meldezo", "adcolony",
                "applovin", "chartboost", "flurry", "inmobi", "mailru", "mobvista", "mopub", "mraid", "mraid_va",
                "startapp", "tapjoy", "unity_ads", "vast", "vpaid", "vungle", "yandex");
        assertNotNull(registry.get("startapp").createVideoLoader(false));
        // vast is only a video adapter and has no banner loader.
        assertNull(registry.get("vast").createBannerLoader(false));
    }
}
