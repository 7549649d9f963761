/*
 * Tests native ads from the waterfall down to Native's listener. setUp serves a 4x4 PNG at
 * /icon.png and /image.png. It also serves a native waterfall whose single appodeal entry (count
 * 5) points at /native_ads?format=json, which each test serves. Native.listener is replaced by a
 * proxy that logs each callback's name into events and its arguments into arguments at the same
 * index. The tests read the loaded ads from the first argument of onAdLoaded.
 */
package com.appodeal.ads;

import static com.appodeal.ads.AdServerStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appodeal.ads.native_ad.views.NativeAdContainer;
import com.garvomex.exercise.garvomex.apps.before.workout.ad.AdManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    /**
     * The first %s is the ad number, used in the title and, through %1$s, in clcode. The second is
     * the icon file. format(AD, 1, "icon") gives title T1, clcode c1 and $URL/icon.png. The file
     * "missing" is never served, so that icon answers 404.
     */
    private static final String AD = "{\"title\":\"T%s\",\"description\":\"D\",\"icon_url\":\"$URL/%s.png\",\"image_url\":\"$URL/image.png\",\"clcode\":\"c%1$s\",\"event_id\":\"7\"}";
    private final List<String> events = new ArrayList<>();
    private final List<Object[]> arguments = new ArrayList<>();
    private AdServerStandIn server;
    private AppCompatActivity activity;

    /** A JSON answer of native_ads with the given ads. */
    private static String nativeAds(String... ads) {
        // With ad 1 the click template becomes $URL/click?c=c1&e=7. native_ads is listed first, so
        // settings and native_settings follow the ads in the answer.
        return "{\"status\":200,\"native_ads\":[" + String.join(",", ads) + "],\"settings\":{},"
                + "\"native_settings\":{\"click_url\":\"$URL/click?c={CLCODE}&e={EVENT_ID}\",\"simp_url\":\"$URL/show\"}}";
    }

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Real PNG bytes, so the icon and image downloads can decode.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        server = new AdServerStandIn().serve("/icon.png", png.toByteArray()).serve("/image.png", png.toByteArray())
                .serve("/native", "{\"ads\":[{\"status\":\"appodeal\",\"id\":\"n1\",\"count\":5,\"url\":\"$URL/native_ads?format=json\"}]}");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The proxy returns null for every call, which only fits the listener's void methods.
        Native.listener = (Native.NativeListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{Native.NativeListener.class}, (proxy, method, args) -> {
                    events.add(method.getName());
                    arguments.add(args);
                    return null;
                });
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void nativeAdLoadsWithItsAssetsAndLaysOutInAContainer() throws Exception {
        server.serve("/native_ads", nativeAds(String.format(AD, 1, "icon")));
        // Building AdManager starts the native load from /native.
        new AdManager(activity, true);
        await(() -> !events.isEmpty());
        assertEquals(Arrays.asList("onAdLoaded"), events);
        // onAdLoaded's first argument is the list of loaded ads, and its elements are
        // NativeAdWrapper.
        NativeAdWrapper ad = (NativeAdWrapper) ((List<?>) arguments.get(0)[0]).get(0);
        assertEquals("T1", ad.getTitle());
        assertNotNull(ad.getIcon());
        assertNotNull(ad.getImage());
        assertEquals(server.url + "/click?c=c1&e=7", ad.getClickUrl());

        NativeAdContainer container = new NativeAdContainer(activity);
        TextView title = new TextView(activity);
        title.setText(ad.getTitle());
        container.addView(title);
        FrameLayout networkView = new FrameLayout(activity);
        // Configured twice with the same view: it stays the first child and is not nested again.
        container.configureContainer(networkView);
        container.configureContainer(networkView);
        assertSame(networkView, container.getChildAt(0));
        // The title ends two levels below networkView, so the earlier children are moved inside
        // it.
        assertSame(networkView, title.getParent().getParent());

        // Reports the show for the current slot's request, which leads to onAdShown.
        Native.getController().onNativeShow(Native.currentSlotId, Native.slots.get(Native.currentSlotId).currentRequest, ad);
        await(() -> events.size() >= 2);
        assertEquals(Arrays.asList("onAdLoaded", "onAdShown"), events);
    }

    /**
     * An ad without a title or whose icon does not load is dropped; with none left the load fails
     * and is retried after the retry delay.
     */
    @Test
    public void assetValidationDropsAdsWithMissingAssets() throws Exception {
        // The first answer holds ad 1 with an icon that fails, ad 2, which is valid, and an ad
        // without a title. The second answer holds only ad 3, whose icon fails. It repeats for
        // every later load.
        server.serve("/native_ads", nativeAds(String.format(AD, 1, "missing"), String.format(AD, 2, "icon"),
                        "{\"description\":\"D\",\"icon_url\":\"$URL/icon.png\",\"image_url\":\"$URL/image.png\",\"clcode\":\"c\",\"event_id\":\"7\"}"),
                nativeAds(String.format(AD, 3, "missing")));
        // Native.init loads directly, without AdManager.
        Native.init(activity);
        await(() -> !events.isEmpty());
        List<?> ads = (List<?>) arguments.get(0)[0];
        assertEquals(1, ads.size());
        assertEquals("T2", ((NativeAd) ads.get(0)).getTitle());
        // This load gets the second answer, in which no ad survives validation.
        Native.init(activity);
        await(() -> events.size() == 2);
        assertEquals(Arrays.asList("onAdLoaded", "onAdFailed"), events);
        // Advances the looper clock by retryDelay so the delayed retry runs. It gets the repeated
        // second answer and fails again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Native.retryDelay));
        await(() -> events.size() == 3);
        assertEquals("onAdFailed", events.get(2));
    }
}
