/*
 * Runs each ad type end to end through AdManager on a Robolectric activity, with AdServerStandIn
 * answering the SDK's requests on a local port. setUp serves a one-entry debug waterfall at
 * /video, so interstitial and rewarded loads succeed unless a test serves /video again. tearDown
 * stops the server and puts back the earlier server url. record wraps a callbacks interface in a
 * dynamic proxy that logs each method name into events and then forwards to the app's listener, so
 * tests can compare the exact order of callbacks. Every wait goes through await, which idles the
 * main looper until a condition holds.
 */
package com.appodeal.ads;

import static com.appodeal.ads.AdServerStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adcolony.sdk.AdColony;
import com.appodeal.ads.networks.MeldeZoNetwork;
import com.appodeal.ads.video.AppodealXVideo;
import com.appodeal.ads.video.DebugVideoFactory;
import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;
import com.garvomex.exercise.garvomex.apps.before.workout.ad.AdManager;
import com.garvomex.exercise.garvomex.apps.before.workout.ad.InterstitialListener;
import com.garvomex.exercise.garvomex.apps.before.workout.ad.RewardedVideoListener;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mopub.common.MoPub;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nexage.sourcekit.mraid.MRAIDView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each ad job from the app's AdManager call down to the callbacks the app receives. */
@RunWith(RobolectricTestRunner.class)
public class AppodealJobsTest {
    /**
     * A video waterfall with a single debug entry (id d1, ecpm 2). Served at /video by setUp, it
     * makes the loaded video a DebugVideoFactory, as the interstitial test asserts.
     */
    static final String DEBUG_WATERFALL = "{\"main_id\":\"m\",\"ads\":[{\"status\":\"debug\",\"id\":\"d1\",\"ecpm\":2}]}";
    /**
     * Method names in call order, filled by record's proxies. Tests clear it before the step whose
     * callbacks they compare.
     */
    private final List<String> events = new ArrayList<>();
    private AppCompatActivity activity;
    private AdServerStandIn server;

    /** Records each call's method name, then passes the call on to target (when not null). */
    @SuppressWarnings("unchecked")
    <T> T record(Class<T> type, final Object target) {
        // The proxy implements only type, so target must implement it too or method.invoke fails.
        // With a null target each call is only logged and returns null, which fits void callbacks
        // only.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            events.add(method.getName());
            return target == null ? null : method.invoke(target, args);
        });
    }

    @Before
    public void setUp() throws Exception {
        // serve returns the server itself, so the default /video answer is set before the field is
        // assigned.
        server = new AdServerStandIn().serve("/video", DEBUG_WATERFALL);
        // setup() takes the activity through create, start and resume, so views and ads can attach
        // to it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Restoring EventTracker.serverUrl keeps the next test from reaching this stopped server.
        server.close();
    }

    @Test
    public void initializeSetsUpEachAdTypeThroughItsRegistry() throws Exception {
        AdManager ads = new AdManager(activity, true);
        // These run right after construction, with no await, so the registries are filled
        // synchronously. The counts 17, 13 and 19 equal the lengths of the name lists in
        // NetworkRegistryTest.
        assertEquals(17, BannerManager.getAdapterRegistry().adapters.size());
        assertEquals(13, MrecManager.getAdapterRegistry().adapters.size());
        assertEquals(19, SkippableVideoManager.getAdapterRegistry().adapters.size());
        assertEquals(1, Native.slots.size());
        // The video load is asynchronous, so this waits until rewarded video is loaded and the
        // last skippable video request succeeded.
        await(() -> Appodeal.isLoaded(Appodeal.REWARDED_VIDEO) && SkippableVideoManager.getLastAd().success);
        // Read after the await, because the live data turns true only once the interstitial has
        // loaded.
        assertEquals(true, ads.getInterstitialLiveData().getValue());
    }

    /** Nothing served for banner and MREC: the first registered network's placeholders. */
    @Test
    public void bannerAndMrecPlaceholdersGoIntoTheirViews() throws Exception {
        FrameLayout banner = new FrameLayout(activity);
        FrameLayout mrec = new FrameLayout(activity);
        AdManager ads = adViews(banner, mrec);
        // The argument is the container id set in adViews. /banner and /mrec are not served and
        // answer 404, so each view gets a placeholder.
        ads.showBanner(11);
        ads.showMrec(12);
        await(() -> banner.getChildCount() == 1 && mrec.getChildCount() == 1);
        // A second show into a view that already holds the banner must still leave one child. This
        // is checked without idling the looper.
        ads.showBanner(11);
        assertEquals(1, banner.getChildCount());
        // The placeholder is a TextView reading "Ad" and filling the width.
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, banner.getChildAt(0).getLayoutParams().width);
        assertEquals("Ad", ((TextView) mrec.getChildAt(0)).getText().toString());
    }

    @Test
    public void bannerLoadsTheMeldeZoMraidAdOfItsWaterfall() throws Exception {
        // The unknown entry is passed over. $URL makes the meldezo entry's auction url point back
        // at this server. The header goes on every answer of the server, and "mraid" is expected
        // to render the HTML creative in an MRAIDView.
        server.serve("/banner", "{\"ads\":[{\"status\":\"unknown\"},{\"status\":\"meldezo\",\"id\":\"b1\",\"ecpm\":1,\"url\":\"$URL/auction\"}]}")
                .serve("/auction", "{\"creative\":\"<div>ad</div>\"}").headers.put("X-Appodeal-Displaymanager", "mraid");
        FrameLayout banner = new FrameLayout(activity);
        adViews(banner, new FrameLayout(activity)).showBanner(11);
        await(() -> banner.getChildCount() == 1);
        // The banner's child is a wrapping ViewGroup, and the MRAIDView is its first child.
        assertTrue(((ViewGroup) banner.getChildAt(0)).getChildAt(0) instanceof MRAIDView);
    }

    /** The activity's content holds the banner view (id 11) and the MREC view (id 12). */
    private AdManager adViews(FrameLayout banner, FrameLayout mrec) {
        LinearLayout root = new LinearLayout(activity);
        banner.setId(11);
        mrec.setId(12);
        root.addView(banner);
        root.addView(mrec);
        // setContentView attaches both views to the activity, where showBanner and showMrec are
        // expected to find them by id.
        activity.setContentView(root);
        return new AdManager(activity, true);
    }

    @Test
    public void interstitialShowsItsSkippableVideoFromTheWaterfall() throws Exception {
        AdManager ads = new AdManager(activity, true);
        // Forwarding to InterstitialListener keeps AdManager's own handling, such as its live
        // data, while the proxy logs the callbacks.
        Appodeal.setInterstitialCallbacks(record(InterstitialCallbacks.class, new InterstitialListener(ads)));
        // Both the video request and the controller's loaded ad are awaited, so the interstitial
        // is fully ready before it is shown.
        await(() -> SkippableVideoManager.getLastAd().success && InterstitialController.getInstance().loaded != null);
        SkippableVideoRequest video = SkippableVideoManager.getLastAd();
        assertTrue(video.loadedAd instanceof DebugVideoFactory);
        // Cleared so that only the callbacks caused by the show are compared.
        events.clear();
        ads.showInterstitial();
        await(() -> events.contains("onInterstitialLoaded")); // the next video, cached once this one closed
        assertTrue(video.shown);
        // The show produces no failure callback, and only one load follows: the recache that
        // starts after the close.
        assertEquals(Arrays.asList("onInterstitialShown", "onInterstitialClosed", "onInterstitialLoaded"), events);
        assertEquals(true, ads.getInterstitialLiveData().getValue());
    }

    /** A MeldeZo entry of the video waterfall loads through MeldeZo's auction, which its load set up. */
    @Test
    public void interstitialVideoLoadsThroughTheMeldeZoAuction() throws Exception {
        // Replaces setUp's debug waterfall with a single meldezo entry. The auction answers a VAST
        // creative, and the display manager header reads "vast".
        server.serve("/video", "{\"main_id\":\"m\",\"ads\":[{\"status\":\"meldezo\",\"id\":\"x1\",\"ecpm\":2,\"url\":\"$URL/auction\"}]}")
                .serve("/auction", "{\"creative\":\"<VAST/>\"}").headers.put("X-Appodeal-Displaymanager", "vast");
        AdManager ads = new AdManager(activity, true);
        Appodeal.setInterstitialCallbacks(record(InterstitialCallbacks.class, new InterstitialListener(ads)));
        await(() -> SkippableVideoManager.getLastAd().success && InterstitialController.getInstance().loaded != null);
        assertTrue(SkippableVideoManager.getLastAd().loadedAd instanceof AppodealXVideo);
        assertEquals(Arrays.asList("onInterstitialLoaded", "onInterstitialLoaded"), events); // the static and the video part
        assertEquals(true, ads.getInterstitialLiveData().getValue());
        // Only MeldeZo's load registers its adapters, each a settings entry of the auction.
        MeldeZoNetwork network = (MeldeZoNetwork) SkippableVideoManager.getAdapterRegistry().get("meldezo");
        // buildAdList turns one waterfall entry into one ad entry per supported adapter, so the
        // two sizes must match.
        assertEquals(network.getSupportedAdapters().size(), network.buildAdList(new JSONObject("{\"id\":\"x1\",\"ecpm\":2}")).size());
    }

    @Test
    public void rewardedVideoIsShownFinishedClosedAndLoadedAgain() throws Exception {
        AdManager ads = new AdManager(activity, true);
        Appodeal.setRewardedVideoCallbacks(record(RewardedVideoCallbacks.class, new RewardedVideoListener(ads)));
        await(() -> events.contains("onRewardedVideoLoaded"));
        ads.showRewardedVideo();
        // Exactly five: the first load, then shown, finished, closed, and the load of the next
        // video.
        await(() -> events.size() == 5);
        assertEquals(Arrays.asList("onRewardedVideoLoaded", "onRewardedVideoShown", "onRewardedVideoFinished",
                "onRewardedVideoClosed", "onRewardedVideoLoaded"), events);
        assertEquals(true, ads.getRewardedLiveData().getValue());
    }

    /** Each interstitial cached after a close comes from the next network, set up with its entry's config. */
    @Test
    public void networkAdaptersSetUpTheirSdksWhenTheirLoadersLoad() throws Exception {
        // Each string is the tail of a JSON entry: the status value, then that network's config
        // keys.
        String[] entries = {"\"adcolony\",\"app_id\":\"ac\",\"zone_id\":\"z0\",\"zones\":{\"skippable\":[\"z1\"]}",
                "\"chartboost\",\"app_id\":\"cb\",\"app_signature\":\"s\"", "\"flurry\",\"api_key\":\"fl\"",
                "\"mopub\",\"mopub_key\":\"mp\"", "\"mobvista\",\"app_id\":\"mv\",\"app_key\":\"k\"", "\"startapp\",\"app_id\":\"sa\""};
        Object[] answers = new Object[entries.length];
        for (int i = 0; i < entries.length; i++) {
            // For i = 0 this gives {"main_id":"m","ads":[{"id":"0","status":"adcolony",...}]}.
            // Served in turn, each cache takes the next waterfall, and the last one repeats.
            answers[i] = "{\"main_id\":\"m\",\"ads\":[{\"id\":\"" + i + "\",\"status\":" + entries[i] + "}]}";
        }
        server.serve("/video", answers);
        AdManager ads = new AdManager(activity, true);
        for (int i = 0; i < entries.length; i++) {
            // Copied into a final local so the await lambda can capture it.
            final int count = i + 1;
            // The test expects pendingAds to hold one request per load so far, so a size of count
            // means the waterfall for entry i has loaded.
            await(() -> SkippableVideoManager.pendingAds.size() == count && SkippableVideoManager.getLastAd().success);
            // The loaded network's name must be the status value at the start of entry i.
            assertTrue(entries[i].startsWith("\"" + SkippableVideoManager.getLastAd().loadedAd.getNetworkName() + "\""));
            Thread.sleep(2);
            // The show closes the interstitial, and the recache that follows takes the next
            // waterfall.
            ads.showInterstitial();
        }
        // Each SDK's static configuration now holds its entry's values. AdColony keeps the
        // skippable zone z1, not the zone_id z0.
        assertEquals("ac", AdColony.appId);
        assertEquals(Arrays.asList("z1"), Arrays.asList(AdColony.zoneIds));
        assertEquals("cb", Chartboost.appId);
        assertEquals("fl", FlurryAgent.apiKey);
        assertEquals("mp", MoPub.configuration.adUnitId);
        assertEquals("mv", MobVistaSDKFactory.getMobVistaSDK().configuration.get("appId"));
        assertEquals("sa", StartAppSDK.appId);
        assertTrue(StartAppSDK.consent);
    }
}
