/*
 * Exposes the AppLovin SDK as a mediation network with banner, interstitial, media, native,
 * rewarded and video loaders. Each loader is created by passing this network to a format-specific
 * wrapper and building it with the precache flag. getAdHtml recovers the HTML of a loaded ad by
 * reading internal SDK state through reflection and parsing it as JSON. The nested Provider
 * supplies the network name, manifest activities and required classes, and can delete the SDK's
 * on-disk cache folders.
 */
package com.appodeal.ads.networks;

import android.app.Activity;

import com.applovin.sdk.AppLovinAd;
import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerAdFactory;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.MediaAdFactory;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.ReflectionUtils;
import com.appodeal.ads.banner.AppLovinBanner;
import com.appodeal.ads.interstitial.AppLovinInterstitial;
import com.appodeal.ads.media.AppLovinMedia;
import com.appodeal.ads.native_ad.AppLovinNative;
import com.appodeal.ads.rewarded.AppLovinRewarded;
import com.appodeal.ads.utils.FileUtils;
import com.appodeal.ads.video.AppLovinVideo;

import java.io.File;
import java.lang.reflect.Field;

import org.json.JSONObject;

public class AppLovinNetwork extends AdNetworkBase {

    public AppLovinNetwork(AdNetworkInfo adNetworkInfo) {
        super(adNetworkInfo);
    }

    /**
     * Returns a fixed version string rather than querying the SDK.
     */
    @Override
    public String getVersion() {
        return "8.0.2";
    }

    // Reads the ad's HTML from the SDK's internal JSON source via reflection.
    public String getAdHtml(AppLovinAd ad) {
        String html = null;
        try {
            if (ad != null) {
                // Reads field e of the ad, then asks ReflectionUtils for member a of that value
                // and casts the result to the ad's JSON source. Any mismatch in that layout
                // throws, the error is logged, and html stays null.
                Field field = ad.getClass().getDeclaredField("e");
                field.setAccessible(true);
                JSONObject source = (JSONObject) ReflectionUtils.getFieldValue(field.get(ad), "a", true, 2);
                if (source != null) {
                    // A top-level html key wins; otherwise the html of the first entry in ads is
                    // used, and optString yields null when that entry has none. An empty ads array
                    // makes get(0) throw, which is caught and logged.
                    if (source.has("html")) {
                        html = source.getString("html");
                    } else if (source.has("ads")) {
                        html = ((JSONObject) source.getJSONArray("ads").get(0)).optString("html", null);
                    }
                }
            }
        } catch (Throwable throwable) {
            Appodeal.log(throwable);
        }
        return html;
    }

    @Override
    public BannerAdFactory createBannerLoader(boolean precache) {
        return new AppLovinBanner(this).build(precache);
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new AppLovinInterstitial(this).build(precache);
    }

    @Override
    public MediaAdFactory createMediaLoader(boolean precache) {
        return new AppLovinMedia(this).build(precache);
    }

    @Override
    public NativeAdRequest createNativeLoader(boolean precache) {
        return new AppLovinNative(this).build(precache);
    }

    @Override
    public VideoAdLoader createRewardedLoader(boolean precache) {
        return new AppLovinRewarded(this).build(precache);
    }

    @Override
    public VideoAdLoader createVideoLoader(boolean precache) {
        return new AppLovinVideo(this).build(precache);
    }

    public static class Provider extends AdNetworkInfo  {

        /**
         * Deletes the al folder under the app's external files directory and then under its cache
         * directory; if the first delete throws, the second is skipped and the error is only
         * logged.
         */
        public static void clearCache(Activity activity) {
            try {
                FileUtils.delete(new File(activity.getExternalFilesDir(null), "al"));
                FileUtils.delete(new File(activity.getCacheDir(), "al"));
            } catch (Exception e) {
                Appodeal.log(e);
            }
        }

        @Override
        public String getName() {
            return "applovin";
        }

        @Override
        public String[] getActivities() {
            return new String[] {
                "com.applovin.adview.AppLovinInterstitialActivity",
                "com.applovin.adview.AppLovinConfirmationActivity"
            };
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[] {
                "com.applovin.sdk.AppLovinSdk",
                "com.applovin.sdk.AppLovinSdkSettings"
            };
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new AppLovinNetwork(this);
        }
    }
}
