/*
 * Adapts the Chartboost SDK as a mediation network for interstitial, rewarded and video ads.
 * initializeSdk starts the SDK at most once per process. Consent, consent override, test mode and
 * the initialized flag are static and shared by all instances, while only logLevel is kept per
 * instance. getVideoUrl reaches through SDK internals via reflection to find the media URL of the
 * ad currently in play. The nested Provider names the network, declares its activity and required
 * class, and can wipe the SDK's cache folders.
 */
package com.appodeal.ads.networks;

import android.app.Activity;
import android.os.Environment;

import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.AdUtils;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.ReflectionUtils;
import com.appodeal.ads.interstitial.ChartboostInterstitial;
import com.appodeal.ads.rewarded.ChartboostRewarded;
import com.appodeal.ads.utils.FileUtils;
import com.appodeal.ads.video.ChartboostVideo;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.impl.bb;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChartboostNetwork extends AdNetworkBase {

    /**
     * These flags are static, so every ChartboostNetwork instance reads and writes the same
     * values, including the once-only initialization guard.
     */
    private static boolean testMode = false;
    private static boolean consent = false;
    private static boolean consentOverride = false;
    private static boolean initialized = false;

    /**
     * Per-instance level set by setLogging; it does not reach the SDK by itself, because the SDK
     * receives a level only through initializeSdk's parameter.
     */
    public CBLogging.Level logLevel = CBLogging.Level.NONE;

    public ChartboostNetwork(AdNetworkInfo adNetworkInfo) {
        super(adNetworkInfo);
    }

    @Override
    public String getVersion() {
        return Chartboost.getSDKVersion();
    }

    /**
     * The guard is set before any SDK call, so a call that throws still counts as done and later
     * calls do nothing, even with different credentials. Data restriction is applied before
     * startWithAppId. The lifecycle callbacks are then driven by hand with the given activity.
     * After that, auto-caching and the SDK's own activity callbacks are turned off. The logLevel
     * parameter shadows the field, so the SDK gets the argument, not the field.
     */
    public void initializeSdk(Activity activity, String chartboostId, String chartboostSignature, CBLogging.Level logLevel) {
        if (!initialized) {
            initialized = true;

            Chartboost.restrictDataCollection(activity, AdUtils.shouldRestrictData());

            Chartboost.startWithAppId(activity, chartboostId, chartboostSignature);
            Chartboost.onCreate(activity);
            Chartboost.onStart(activity);
            Chartboost.onResume(activity);
            Chartboost.setLoggingLevel(logLevel);
            Chartboost.setAutoCacheAds(false);
            Chartboost.setActivityCallbacks(false);
        }
    }

    @Override
    public void setLogging(boolean logging) {
        // Only records ALL or NONE; the SDK is not called here.
        logLevel = logging ? CBLogging.Level.ALL : CBLogging.Level.NONE;
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new ChartboostInterstitial(this).build(precache);
    }

    @Override
    public VideoAdLoader createRewardedLoader(boolean precache) {
        return new ChartboostRewarded(this).build(precache);
    }

    @Override
    public VideoAdLoader createVideoLoader(boolean precache) {
        return new ChartboostVideo(this).build(precache);
    }

    @Override
    public void setConsent(boolean consent) {
        ChartboostNetwork.consent = consent;
    }

    @Override
    public boolean hasConsent() {
        return consent;
    }

    @Override
    public void setConsentOverride(boolean consent) {
        ChartboostNetwork.consentOverride = consent;
    }

    @Override
    public boolean hasConsentOverride() {
        return consentOverride;
    }

    @Override
    public void setTestMode(boolean testMode) {
        ChartboostNetwork.testMode = testMode;
    }

    @Override
    public boolean isTestMode() {
        return testMode;
    }

    // Reads the media URL of the currently shown Chartboost ad from the SDK's internals.
    String getVideoUrl() {
        try {
            // Each link in the chain may be absent: no ad in play, field q unset, no impression
            // source, or an impression whose f() check fails. Each of these returns null before
            // anything further is read.
            final com.chartboost.sdk.h inPlay = com.chartboost.sdk.h.a();
            if (inPlay == null) {
                return null;
            }
            com.chartboost.sdk.c impressionController = (com.chartboost.sdk.c) ReflectionUtils.getFieldValue(inPlay, "q", false, 0);
            if (impressionController == null) {
                return null;
            }
            com.chartboost.sdk.d impressionSource = impressionController.c();
            bb impression = impressionSource == null ? null : impressionSource.a();
            com.chartboost.sdk.Model.c ad = impression != null && impression.f() ? impression.e() : null;
            if (ad == null) {
                return null;
            }
            com.chartboost.sdk.Model.a response =
                    (com.chartboost.sdk.Model.a) ReflectionUtils.getFieldValue(ad, "p", false, 0);
            if (response == null) {
                return null;
            }
            // The downloaded response is JSON held in field a; it must carry media-type, and its
            // webview.elements array is scanned in order.
            JSONObject downloaded = (JSONObject) ReflectionUtils.getFieldValue(response, "a", false, 0);
            if (downloaded != null && downloaded.has("media-type")) {
                String mediaType = downloaded.getString("media-type");
                if (downloaded.has("webview")) {
                    JSONObject webview = downloaded.getJSONObject("webview");
                    if (webview.has("elements")) {
                        JSONArray elements = webview.getJSONArray("elements");
                        // The first element whose param names a matching portrait or landscape
                        // asset wins. For example, with media-type video, an element whose param
                        // contains video_landscape returns its decoded value. frame_* params are
                        // ignored for video and video_* params for image, and any other media type
                        // yields null.
                        for (int i = 0; i < elements.length(); i++) {
                            JSONObject element = elements.getJSONObject(i);
                            if (element.has("param")) {
                                String param = element.getString("param");
                                if (mediaType.equals("video")) {
                                    if (param.contains("video_portrait") || param.contains("video_landscape")) {
                                        return ReflectionUtils.decode(element.optString("value"));
                                    }
                                }
                                if (mediaType.equals("image")) {
                                    if (param.contains("frame_portrait") || param.contains("frame_landscape")) {
                                        return ReflectionUtils.decode(element.optString("value"));
                                    }
                                }

                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any throwable, including reflection or JSON errors, is logged and turns into a null
            // result.
            Appodeal.log(throwable);
        }
        return null;
    }

    public static class Provider extends AdNetworkInfo {

        /**
         * Removes .chartboost under the app's cache directory and at the root of shared external
         * storage; if the first delete throws, the second is skipped and the error is logged.
         */
        public static void clearCache(Activity activity) {
            try {
                FileUtils.delete(new File(activity.getCacheDir(), ".chartboost"));
                FileUtils.delete(new File(Environment.getExternalStorageDirectory(), ".chartboost"));
            } catch (Exception e) {
                Appodeal.log(e);
            }
        }

        @Override
        public String getName() {
            return "chartboost";
        }

        @Override
        public String[] getActivities() {
            return new String[]{
                "com.chartboost.sdk.CBImpressionActivity"
            };
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{
                "com.chartboost.sdk.Chartboost"
            };
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new ChartboostNetwork(this);
        }
    }
}
