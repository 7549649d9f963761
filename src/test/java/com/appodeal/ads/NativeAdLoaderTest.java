/*
 * Checks how NativeAdLoader turns a server answer into a JSON array of ads, or into a "no ads"
 * result. Each load starts a fresh AdServerStandIn that serves the body at /ads. The server
 * matches only the path, so "/ads?format=json" and "/ads" get the same body. The test expects the
 * loader to parse JSON when the url carries format=json and NAST XML when it does not.
 */
package com.appodeal.ads;

import static com.appodeal.ads.AdServerStandIn.await;
import static org.junit.Assert.assertEquals;

import com.appodeal.ads.networks.nativeads.NativeAdLoader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NativeAdLoaderTest {
    /**
     * Set by whichever listener method fires. It is reset to null before each load, so await waits
     * for this load's answer.
     */
    private Object result;

    /** Loads path from a server answering it with the body and returns the ads, or "no ads". */
    private Object load(String path, String body) throws Exception {
        try (AdServerStandIn server = new AdServerStandIn().serve("/ads", body)) {
            result = null;
            new NativeAdLoader(new NativeAdLoader.ResultListener() {
                @Override
                public void onAdsReceived(JSONArray ads, int requestCode, int position, int count) {
                    result = ads;
                }

                @Override
                public void onNoAds(int requestCode, int position) {
                    result = "no ads";
                }
            }, 1, 2, server.url + path, 3).load();
            // await also runs the main looper, so a callback posted there is delivered.
            await(() -> result != null);
            // The try block closes the server after the result is read and restores the server
            // url.
            return result;
        }
    }

    @Test
    public void jsonFillsEachAdsTrackingUrlsAndNeedsStatus200() throws Exception {
        // {CLCODE} and {EVENT_ID} in native_settings are filled from each ad's clcode and
        // event_id. %d is the status.
        String json = "{\"status\":%d,\"settings\":{\"s\":1},\"native_settings\":{\"click_url\":\"c={CLCODE}&e={EVENT_ID}\","
                + "\"simp_url\":\"i={CLCODE}\"},\"native_ads\":[{\"clcode\":\"ab\",\"event_id\":\"7\",\"title\":\"T\"}]}";
        JSONObject ad = ((JSONArray) load("/ads?format=json", String.format(json, 200))).getJSONObject(0);
        // With clcode "ab" and event_id "7", the click template c={CLCODE}&e={EVENT_ID} becomes
        // c=ab&e=7.
        assertEquals("c=ab&e=7", ad.getString("click_url"));
        assertEquals("i=ab", ad.getString("simp_url"));
        // native_settings and settings are copied into each ad.
        assertEquals(1, ad.getJSONObject("settings").getInt("s"));
        // The same answer with status 204 gives no ads, so only 200 counts.
        assertEquals("no ads", load("/ads?format=json", String.format(json, 204)));
    }

    @Test
    public void nastXmlBecomesOneJsonObjectPerAd() throws Exception {
        String nast = "<NAST><Ad><Assets><Image type=\"main\">img</Image><Image type=\"icon\">ico</Image>"
                + "<Text type=\"headline\">T</Text><Text type=\"main\">D</Text><Text type=\"CTA\">Go</Text>"
                + "<Text type=\"rating\">%s</Text><Video type=\"main\">vid</Video><Text>untyped</Text></Assets>"
                + "<Actions><Click type=\"click\">clk</Click></Actions><Trackers><T type=\"impression\">imp</T>"
                + "<T type=\"click\">sclk</T><T type=\"completion\">done</T></Trackers></Ad><Ad/></NAST>";
        JSONArray ads = (JSONArray) load("/ads", String.format(nast, "4.5"));
        // The untyped Text is dropped, and rating becomes the number 4.5. The string comparison
        // relies on the JSON keeping insertion order.
        assertEquals("{\"image_url\":\"img\",\"icon_url\":\"ico\",\"title\":\"T\",\"description\":\"D\",\"cta\":\"Go\","
                + "\"rating\":4.5,\"video_url\":\"vid\",\"click_url\":\"clk\",\"simp_url\":\"imp\",\"sclick_url\":\"sclk\","
                + "\"completion_url\":\"done\"}", ads.getJSONObject(0).toString());
        // The empty <Ad/> still yields an object, with no keys.
        assertEquals(0, ads.getJSONObject(1).length());
        // A rating that is not a number turns the whole answer into no ads, not just the one ad.
        assertEquals("no ads", load("/ads", String.format(nast, "good")));
    }
}
