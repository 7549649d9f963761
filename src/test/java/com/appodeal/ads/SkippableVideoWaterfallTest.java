/*
 * Tests how the skippable video load walks its waterfall and how it ends in failure. Each test
 * initializes only this ad type and records InterstitialCallbacks names into events. The loader
 * tries precache entries before ads and passes over entries whose network is unknown or whose SDK
 * setup lacks config. The second test drives three loads in a row, one failing waterfall, one
 * refusal and one with no server, and each must end as onInterstitialFailedToLoad.
 */
package com.appodeal.ads;

import static com.appodeal.ads.AdServerStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.appodeal.ads.video.MoPubVideoLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkippableVideoWaterfallTest {
    private final List<String> events = new ArrayList<>();
    /**
     * JUnit builds a new test instance per test, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Initializes the skippable video part alone, the events going to a recording InterstitialCallbacks. */
    private void initialize() {
        // The lambda returns add's boolean, which the proxy ignores for the void callbacks.
        Appodeal.setInterstitialCallbacks((InterstitialCallbacks) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{InterstitialCallbacks.class}, (p, method, args) -> events.add(method.getName())));
        Appodeal.initialize(activity, "key", 2, false);
    }

    /** Precache first, then ads: an unknown network and a loader whose SDK setup lacks its config are passed over. */
    @Test
    public void walksPrecacheThenAdsPastFailingEntries() throws Exception {
        // try-with-resources stops the server and restores the url even when an assertion fails.
        try (AdServerStandIn server = new AdServerStandIn()) {
            // The nosuch precache entry has no network, the chartboost entry a1 lacks app_id, and
            // only the mopub entry a2 carries its key.
            server.serve("/video", "{\"main_id\":\"m\",\"precache\":[{\"status\":\"nosuch\",\"id\":\"p1\"}],"
                    + "\"ads\":[{\"status\":\"chartboost\",\"id\":\"a1\"},{\"status\":\"mopub\",\"id\":\"a2\",\"mopub_key\":\"mp\"}]}");
            initialize();
            await(() -> !events.isEmpty());
            SkippableVideoRequest request = SkippableVideoManager.getLastAd();
            assertEquals(Arrays.asList("onInterstitialLoaded"), events);
            assertTrue(request.loadedAd instanceof MoPubVideoLoader);
            assertEquals("a2", request.loadedAd.getId());
            // Both ads entries are recorded in the order tried. The unknown precache entry is not
            // recorded as a request.
            assertEquals(Arrays.asList("a1", "a2"), request.requests);
            assertTrue(request.precacheRequests.isEmpty());
            assertTrue(Appodeal.isLoaded(Appodeal.INTERSTITIAL));
        }
    }

    /** A waterfall of only failing entries, a refusal without ads and no server at all each end the load as failed. */
    @Test
    public void failsWhenNoEntryLoadsOrNoServerAnswers() throws Exception {
        // The first answer fails on an unknown network and on adcolony without config. The refusal
        // then repeats for every later load.
        AdServerStandIn server = new AdServerStandIn().serve("/video",
                "{\"main_id\":\"m\",\"ads\":[{\"status\":\"nosuch\",\"id\":\"a1\"},{\"status\":\"adcolony\",\"id\":\"a2\"}]}",
                "{\"message\":\"no ads\"}");
        initialize();
        await(() -> events.size() == 1);
        // cacheAds starts the second load directly, and it gets the refusal.
        SkippableVideoManager.cacheAds(activity);
        await(() -> events.size() == 2);
        // close stops the server and puts back the earlier serverUrl. The test expects the third
        // load to get no answer.
        server.close();
        SkippableVideoManager.cacheAds(activity);
        await(() -> events.size() == 3);
        assertEquals(Arrays.asList("onInterstitialFailedToLoad", "onInterstitialFailedToLoad", "onInterstitialFailedToLoad"), events);
        // The failed request is no longer pending, so a new load can start.
        assertFalse(SkippableVideoManager.getLastAd().pending);
        assertFalse(Appodeal.isLoaded(Appodeal.INTERSTITIAL));
    }
}
