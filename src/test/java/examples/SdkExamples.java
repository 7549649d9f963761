/*
 * Three tests that print what each client delivers instead of asserting on it, so they fail only
 * when something throws. The first sends the device info JSON through ApiClient.executeCall to a
 * local HttpServer, which gunzips the request and answers with a gzipped body flagged by the
 * x-amz-meta-content-encoding header. The second calls a WebViewController's JavaScript bridge
 * from a separate thread and lets the listeners print. The third loads an AdmobAdapter for two ad
 * types and prints each campaign.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.ironsource.sdk.controller.WebViewController;
import com.ironsource.sdk.data.AdInfo;
import com.ironsource.sdk.data.SdkEnums.ProductType;
import com.ironsource.sdk.listeners.RewardedVideoListener;
import com.mobvista.msdk.base.adapter.AdmobAdapter;
import com.mobvista.msdk.out.AdapterListener;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.sun.net.httpserver.HttpServer;

import io.presage.http.ApiClient;
import io.presage.http.NetworkManager;
import io.presage.http.ResultCallback;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vendor.ads.core.listeners.ad.AdEventListener;

/**
 * Does the part of the missing SDK cores for the presage client, the ironSource JS bridge and the
 * Mobvista AdMob adapter, and prints what each delivers. Run with
 * mvn -q test -Dtest=SdkExamples -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkExamples {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void presage() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The handler expects a gzipped request body; a plain one would make GZIPInputStream
            // throw.
            String payload = Okio.buffer(Okio.source(new GZIPInputStream(exchange.getRequestBody()))).readUtf8();
            System.out.println("server got " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                    + " Content-Encoding=" + exchange.getRequestHeaders().getFirst("Content-Encoding")
                    + " Api-Key=" + exchange.getRequestHeaders().getFirst("Api-Key")
                    + " User=" + exchange.getRequestHeaders().getFirst("User"));
            System.out.println("server got device payload " + payload);
            Buffer reply = new Buffer();
            BufferedSink sink = Okio.buffer(new GzipSink(reply));
            // The reply includes the payload's length in characters, so the printed result shows
            // how much arrived.
            sink.writeUtf8("{\"profig\":\"placeholder\",\"received\":" + payload.length() + "}");
            sink.close();
            // The reply is flagged as gzip through this header, not Content-Encoding;
            // GzipInterceptorTest shows the client inflating such a body and removing the header.
            exchange.getResponseHeaders().add("x-amz-meta-content-encoding", "gzip");
            // The length is the compressed size, because the compressed bytes are what gets
            // written.
            exchange.sendResponseHeaders(200, reply.size());
            exchange.getResponseBody().write(reply.readByteArray());
            exchange.close();
        });
        server.start();
        try {
            CountDownLatch ready = new CountDownLatch(1);
            // init signals readiness through the callback. The test waits at most 5 seconds and
            // carries on even if the latch never counts down, since the result of await is
            // ignored.
            NetworkManager.getInstance().init(context, NetworkManager.ProcessType.APP_PROCESS, ready::countDown);
            ready.await(5, TimeUnit.SECONDS);
            ApiClient client = NetworkManager.getInstance().getClient();
            // The profig endpoint's path from buildUrl, served by the local server.
            String url = "http://127.0.0.1:" + server.getAddress().getPort()
                    + HttpUrl.parse(client.buildUrl("profig")).encodedPath();
            // The device headers are extended with the client's Api-Key, which the server handler
            // then prints.
            Headers headers = client.getDeviceInfo().buildHeaders().newBuilder()
                    .add("Api-Key", client.getHeader("Api-Key")).build();
            // The server is stopped right after this returns, so the printed result depends on
            // executeCall finishing its callback before returning, which ApiClientTest also relies
            // on.
            client.executeCall(url, headers, 1, client.getDeviceInfo().toJson().toString(), new ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    System.out.println("presage fetched " + result);
                }

                @Override
                public void onFailure(int code, String message) {
                    System.out.println("presage failed " + code + " " + message);
                }
            }, null);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void ironSource() throws Exception {
        WebViewController controller = new WebViewController(context);
        controller.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onAdProductInitSuccess(ProductType productType, String placementName, AdInfo adInfo) {
                System.out.println("ironSource " + productType + " init: " + adInfo.getAdCount() + " ads for " + placementName);
            }

            @Override
            public void onAdProductInitFailed(ProductType productType, String placementName, String message) {
                System.out.println("ironSource " + productType + " init failed: " + message);
            }

            @Override
            public void onRVNoAdsAvailable(String placementName) {
                System.out.println("ironSource no ads for " + placementName);
            }

            @Override
            public void onRVAdCredited(String placementName, int credits) {
                System.out.println("ironSource credited " + credits + " for " + placementName);
            }

            @Override
            public void onRVShowFail(String placementName, String message) {
                System.out.println("ironSource show failed: " + message);
            }
        });
        controller.setAdEventListener(ProductType.RewardedVideo, new AdEventListener() {
            @Override
            public void onEventNotificationReceived(ProductType productType, String adParams, String placementName,
                    JSONObject eventData) {
                System.out.println("ironSource event " + eventData);
            }

            @Override
            public void onAdClosed(ProductType productType, String adParams) {
                System.out.println("ironSource " + productType + " closed: " + adParams);
            }
        });
        // The bridge is the object the controller registered under JS_INTERFACE_NAME, read back
        // through the shadow.
        WebViewController.JSInterface bridge = (WebViewController.JSInterface)
                shadowOf(controller).getJavascriptInterface(WebViewController.JS_INTERFACE_NAME);
        // The page calls the bridge off the UI thread; the bridge posts each task to the UI thread.
        Thread page = new Thread(() -> {
            bridge.initSuccess("{\"productType\":\"RewardedVideo\",\"placement\":\"bonus\",\"adCount\":\"1\"}");
            bridge.credit("{\"productType\":\"RewardedVideo\",\"placement\":\"bonus\",\"credits\":10}");
            bridge.adClosed("{\"productType\":\"RewardedVideo\",\"adParams\":\"bonus\"}");
        });
        page.start();
        // join ensures all three calls have posted their tasks; idle then runs them on the main
        // looper, where the listeners print.
        page.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mobvista() {
        for (String adType : new String[] {"admob_type", "admob_content"}) {
            // A fresh adapter for each type, so campaigns from the first load do not carry over
            // into the second.
            AdmobAdapter adapter = new AdmobAdapter();
            // init's result is ignored, so loadAd runs even if init returns false.
            adapter.init(context, "placeholder-unit", adType, false);
            adapter.loadAd(new AdapterListener() {
                @Override
                public void onError(String message) {
                    System.out.println("mobvista error " + message);
                }

                @Override
                public void onAdLoaded(List<Campaign> campaigns) {
                    for (Campaign campaign : campaigns) {
                        System.out.println("mobvista campaign: " + campaign.getAppName() + " / icon "
                                + campaign.getIconUrl() + " / rating " + campaign.getRating());
                    }
                }

                @Override
                public void onFrameAdLoaded(List<Frame> frames) {
                }

                @Override
                public void onAdClicked(Campaign campaign) {
                }
            });
            // Runs the load posted to the main looper before the next adapter is created.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
