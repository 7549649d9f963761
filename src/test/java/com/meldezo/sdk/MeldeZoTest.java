package com.meldezo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.NativeAdWrapper;
import com.appodeal.ads.SkippableVideoController;
import com.appodeal.ads.SkippableVideoManager;
import com.appodeal.ads.banner.AppodealXBanner;
import com.appodeal.ads.interstitial.AppodealXInterstitial;
import com.appodeal.ads.native_ad.AppodealXNative;
import com.appodeal.ads.networks.MeldeZoNetwork;
import com.appodeal.ads.rewarded.AppodealXRewarded;
import com.appodeal.ads.video.AppodealXVideo;
import com.meldezo.mraid.MraidActivity;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nexage.sourcekit.vast.activity.VASTActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** MeldeZoNetwork's loaders against an auction and tracking stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeldeZoTest {
    /**
     * Request paths in arrival order. The server's thread adds to this list while await reads it
     * on the test thread, so the list must tolerate concurrent access.
     */
    private final List<String> hits = new CopyOnWriteArrayList<>();
    /**
     * Callbacks of the video controller installed in setUp, in call order; two tests compare it
     * with an exact sequence.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * The server handler reads these on its own thread after the test thread sets them, hence
     * volatile. track is the path prefix of the Fill, Impression, Click and Finish URLs; one test
     * points it at /fail to get 500 answers.
     */
    private volatile String displayManager, auctionBody, postBody, track = "/t";
    private HttpServer server;
    /**
     * Set only after start(), because the port is chosen when the server binds; the handler uses
     * it to build absolute tracking URLs.
     */
    private String base;
    private MeldeZoNetwork network;
    /**
     * The entry passed to every load. Its id comes back in the auction POST, and its url sends the
     * auction to the local server.
     */
    private JSONObject entry;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            byte[] body = new byte[0];
            if (path.equals("/auction")) {
                // With the \A delimiter, next() returns the whole request body as one token.
                postBody = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
                Headers headers = exchange.getResponseHeaders();
                headers.add("X-Appodeal-Displaymanager", displayManager);
                for (String event : new String[] {"Fill", "Impression", "Click", "Finish"}) {
                    // For example, with track at "/t", the Fill header is base + "/t/fill", which
                    // is the path the tests then await.
                    headers.add("X-Appodeal-Url-" + event, base + track + "/" + event.toLowerCase());
                }
                // The %%ERRORCODE%% macro is left in for the SDK to replace; the tests await
                // /error?code= with a concrete number in it.
                headers.add("X-Appodeal-Url-Error", base + "/error?code=%%ERRORCODE%%");
                body = auctionBody.getBytes("UTF-8");
            }
            // The path is recorded before the response is sent, so await can see a hit whose
            // answer the SDK has not handled yet. That is why await idles the looper once more
            // after the hit.
            hits.add(path);
            // Any path under /fail gets a 500, so pointing track there makes every tracking fire
            // fail. A length of -1 tells HttpServer there is no body, while 0 would mean chunked.
            exchange.sendResponseHeaders(path.startsWith("/fail") ? 500 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // These are static fields shared across tests. setUp sets them and tearDown clears them,
        // so no state carries over between tests.
        Appodeal.context = RuntimeEnvironment.getApplication();
        // The registry is cleared first, so the set checked by the first test comes only from this
        // setUp's initializeAdapters call.
        MeldeZo.getRegisteredAdapters().clear();
        network = (MeldeZoNetwork) new MeldeZoNetwork.Provider().createNetwork();
        // Asks the network to register every adapter name it reports as supported; the first test
        // checks which of them actually get registered.
        network.initializeAdapters(new ArrayList<JSONObject>(), network.getSupportedAdapters().toArray(new String[0]));
        entry = new JSONObject().put("id", "x1").put("ecpm", 1.5).put("url", base + "/auction");
        // Video loaders report to this static controller, not to a listener passed to load, so
        // events captures their callbacks in order.
        SkippableVideoManager.controller = new SkippableVideoController() {
            @Override
            public void onLoaded(int index, int requestCount, VideoAdLoader loader) {
                events.add("loaded");
            }

            @Override
            public void onLoadFailed(int index, int requestCount, VideoAdLoader loader) {
                events.add("failed");
            }

            @Override
            public void onShown(int index, VideoAdLoader loader) {
                events.add("shown");
            }

            @Override
            public void onClosed(int index, VideoAdLoader loader) {
                events.add("closed");
            }
        };
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
        SkippableVideoManager.controller = null;
        Appodeal.context = null;
    }

    @Test
    public void initializeRegistersTheAdaptersWhoseClassExists() {
        // "applovin" is supported by name, but its class is absent: it is logged and skipped.
        assertEquals(new HashSet<>(Arrays.asList("vast", "mraid", "nast")), MeldeZo.getRegisteredAdapters().keySet());
    }

    @Test
    public void interstitialRunsTheAuctionAndShowsThroughMraid() throws Exception {
        displayManager = "mraid";
        auctionBody = "{\"creative\":\"<div>ad</div>\"}";
        AppodealXInterstitial loader = (AppodealXInterstitial) network.createInterstitialLoader(false);
        loader.load(activity, entry, 0, 1);
        await("/t/fill");
        // The POST carries the request info of each adapter that serves interstitials.
        JSONArray sent = new JSONArray(postBody);
        // Compared as sets, so the order of the two adapter entries in the POST does not matter.
        assertEquals(new HashSet<>(Arrays.asList("mraid", "vast")), new HashSet<>(Arrays.asList(
                sent.getJSONObject(0).getString("displaymanager"), sent.getJSONObject(1).getString("displaymanager"))));
        assertEquals("x1", sent.getJSONObject(0).getJSONObject("appodeal").getString("id"));

        loader.show(activity);
        // show only records a start intent; started builds the activity from that intent so the
        // test can act on it.
        MraidActivity shown = started(MraidActivity.class);
        await("/t/impression");
        tapAd(shown);
        await("/t/click");
        // Back finishes the interstitial, unlike the rewarded case below.
        shown.onBackPressed();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void rewardedMraidClosesOnlyThroughTheCreative() throws Exception {
        displayManager = "mraid";
        auctionBody = "{\"creative\":\"<div>ad</div>\"}";
        AppodealXRewarded loader = (AppodealXRewarded) network.createRewardedLoader(false);
        loader.load(activity, entry, new VideoAdLoader.Listener() {
            public void onLoaded(VideoAdLoader ad) { }

            public void onFailed(VideoAdLoader ad) { }

            public void onShown(VideoAdLoader ad) { }

            public void onFinished(VideoAdLoader ad) { }

            public void onClosed(VideoAdLoader ad) { }
        });
        await("/t/fill");
        loader.show(activity);
        MraidActivity shown = started(MraidActivity.class);
        shown.onBackPressed();
        // Back is ignored for rewarded MRAID. Only the control at child index 1 of the content
        // view finishes the activity.
        assertFalse(shown.isFinishing());
        content(shown).getChildAt(1).performClick(); // the creative's close
        assertTrue(shown.isFinishing());
    }

    @Test
    public void videoPlaysThroughVastAndReportsToTheController() throws Exception {
        displayManager = "vast";
        auctionBody = new JSONObject().put("autoclose", true).put("creative",
                "<VAST version=\"2.0\"><ClickThrough>" + base + "/landing</ClickThrough></VAST>").toString();
        AppodealXVideo loader = (AppodealXVideo) network.createVideoLoader(false);
        loader.load(activity, entry, 0, 1);
        await("/t/fill");
        loader.show(activity);
        VASTActivity shown = started(VASTActivity.class);
        await("/t/finish");
        assertTrue(hits.contains("/t/impression"));
        // By the time the finish fire arrives, the controller must have seen exactly loaded, shown
        // and closed, in that order.
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
        tapAd(shown);
        await("/t/click");
        // The VAST ClickThrough URL is opened through the application, and the started intent's
        // data string is that landing URL.
        assertEquals(base + "/landing", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerLoadsThroughMraid() throws Exception {
        displayManager = "mraid";
        auctionBody = "{\"creative\":\"<div>ad</div>\",\"height\":90}";
        AppodealXBanner loader = (AppodealXBanner) network.createBannerLoader(false);
        // A one-element array, so the anonymous callback can write the height back to the test.
        final int[] height = {0};
        loader.load(activity, entry, new BannerCallbacks() {
            public void onBannerLoaded(int loadedHeight, boolean isPrecache) {
                height[0] = loadedHeight;
            }

            public void onBannerFailedToLoad() { }

            public void onBannerShown() { }

            public void onBannerClicked() { }

            public void onBannerExpired() { }
        });
        await("/t/fill");
        // The height of 90 from the auction body must reach onBannerLoaded before the fill fire is
        // seen.
        assertEquals(90, height[0]);
        loader.show(new FrameLayout(activity));
        await("/t/impression");
    }

    @Test
    public void nativeParsesTheNastAdAndFiresItsTrackers() throws Exception {
        displayManager = "nast";
        auctionBody = "{\"creative\":{\"link\":{\"url\":\"" + base + "/landing\"},"
                + "\"imptrackers\":[\"" + base + "/imptracker\"],\"assets\":["
                + "{\"id\":123,\"title\":{\"text\":\"Stretch\"}},{\"id\":127,\"data\":{\"value\":\"Daily\"}},"
                + "{\"id\":124,\"img\":{\"url\":\"" + base + "/icon.png\"}},{\"id\":128,\"img\":{\"url\":\"" + base + "/image.png\"}},"
                + "{\"id\":8,\"data\":{\"value\":\"Go\"}}]}}";
        AppodealXNative loader = (AppodealXNative) network.createNativeLoader(false);
        loader.load(activity, entry, 0, 1);
        await("/t/fill");
        NativeAdWrapper ad = (NativeAdWrapper) loader.getAds().get(0);
        assertEquals("Stretch", ad.getTitle());
        assertEquals("Daily", ad.getDescription());
        assertEquals(base + "/icon.png", ad.getIconUrl());
        assertEquals(base + "/landing", ad.getClickUrl());
        // Marking the ad as shown fires both the network's impression URL and the ad's own
        // imptracker.
        loader.onShown(activity, ad.getId());
        await("/t/impression");
        await("/imptracker");

        // Without its required link the ad fails to parse, and nothing is prepared.
        auctionBody = auctionBody.replaceFirst("\"link\":\\{[^}]*\\},", "");
        loader.load(activity, entry, 0, 1);
        // Cleared so that the /t/fill hit from the first load cannot satisfy the await below.
        hits.clear();
        await("/t/fill");
        assertTrue(loader.getAds().isEmpty());
    }

    @Test
    public void trackingReportsFailedFiresAndUnknownAdaptersToTheErrorUrl() throws Exception {
        displayManager = "vast";
        // Every tracking URL now points under /fail, so the fill fire gets a 500, and the test
        // expects the error URL with code 1004.
        track = "/fail";
        auctionBody = "{\"creative\":\"<VAST/>\"}";
        ((AppodealXVideo) network.createVideoLoader(false)).load(activity, entry, 0, 1);
        await("/error?code=1004");

        // No adapter is registered under this name, and here the error URL is expected with code
        // 1008 instead.
        displayManager = "applovin";
        ((AppodealXVideo) network.createVideoLoader(false)).load(activity, entry, 0, 1);
        await("/error?code=1008");
        // The first load still reports loaded despite its failed fire, and the load with the
        // unknown display manager reports failed.
        assertEquals(Arrays.asList("loaded", "failed"), events);
    }

    private <T extends Activity> T started(Class<T> type) {
        // getNextStartedActivity also consumes the intent, so each call to started moves on to the
        // next launched activity.
        return Robolectric.buildActivity(type, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    private static ViewGroup content(Activity shown) {
        // Returns the first child of android.R.id.content, which is the root view the activity
        // set.
        return (ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void tapAd(Activity shown) {
        ViewGroup view = content(shown);
        // Descends through first children while they are ViewGroups, then clicks the first child
        // of the deepest one. This assumes every group on the way has at least one child.
        while (view.getChildAt(0) instanceof ViewGroup) {
            view = (ViewGroup) view.getChildAt(0);
        }
        view.getChildAt(0).performClick();
    }

    /** Runs the main looper until the stand-in server has seen the request. */
    private void await(String path) throws InterruptedException {
        // A 5-second deadline. Each turn idles the main looper so the SDK's posted work runs, then
        // sleeps 10 ms so the server thread can answer.
        long end = System.currentTimeMillis() + 5000;
        while (!hits.contains(path)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail(path + " not requested; requests: " + hits);
            }
            Thread.sleep(10);
        }
        // One more idle runs whatever the SDK posted after the request, such as the callbacks the
        // next assertions check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
