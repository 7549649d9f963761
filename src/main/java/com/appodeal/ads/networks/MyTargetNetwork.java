/*
 * Connects the myTarget SDK to the AdNetworkBase contract. The nested Factory registers the
 * network as "mailru", lists its activity and required classes, and builds the instance. The
 * create*Loader methods hand the banner, media, interstitial, native, rewarded and video formats
 * to their loaders. Loaders can call applyUserSettings to copy age and gender into request
 * parameters, applyPrivacy to forward consent and age-restriction state to the SDK, and
 * getVideoUrl to read an interstitial's video URL from SDK internals.
 */
package com.appodeal.ads.networks;

import android.content.Context;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.AdUtils;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.AppodealConfig;
import com.appodeal.ads.BannerAdFactory;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.UserSettings;
import com.appodeal.ads.MediaAdFactory;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.ReflectionUtils;
import com.appodeal.ads.VideoAdFactory;
import com.appodeal.ads.banner.MyTargetBannerLoader;
import com.appodeal.ads.interstitial.MyTargetInterstitialLoader;
import com.appodeal.ads.media.MyTargetMediaLoader;
import com.appodeal.ads.native_ad.MyTargetNativeLoader;
import com.appodeal.ads.rewarded.MyTargetRewardedLoader;
import com.appodeal.ads.video.MyTargetVideoLoader;
import com.my.target.ads.InterstitialAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetPrivacy;

public class MyTargetNetwork extends AdNetworkBase {

    public MyTargetNetwork(AdNetworkInfo adNetworkInfo) {
        super(adNetworkInfo);
    }

    @Override
    public String getVersion() {
        return "5.1.0";
    }

    // Walks the SDK's internal fields down to the video media URL
    public String getVideoUrl(InterstitialAd interstitialAd) {
        try {
            // Each hop reads one private field, and a null at any hop returns null. Catching
            // Throwable also turns missing fields or linkage errors into a logged null instead of
            // a crash.
            Object engine = ReflectionUtils.getFieldValue(interstitialAd, "engine", false, 0);
            if (engine == null) return null;
            Object adSection = ReflectionUtils.getFieldValue(engine, "j", false, 0);
            if (adSection == null) return null;
            Object video = ReflectionUtils.getFieldValue(adSection, "videoBanner", false, 0);
            if (video == null) return null;
            Object mediaData = ReflectionUtils.getFieldValue(video, "mediaData", false, 0);
            if (mediaData == null) return null;
            Object url = ReflectionUtils.getFieldValue(mediaData, "url", true, 1);
            if (url == null) return null;
            // The raw value is converted to text and passed through ReflectionUtils.formatUrl
            // before being returned.
            return ReflectionUtils.formatUrl(url.toString());
        } catch (Throwable t) {
            Appodeal.log(t);
        }
        return null;
    }

    /**
     * Registers this network under the name "mailru" and builds MyTargetNetwork instances bound to
     * this info object.
     */
    public static class Factory extends AdNetworkInfo {

        @Override
        public String getName() {
            return "mailru";
        }

        @Override
        public String[] getActivities() {
            return new String[]{"com.my.target.common.MyTargetActivity"};
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.my.target.ads.MyTargetView", "com.my.target.nativeads.NativeAd", "com.my.target.ads.InterstitialAd"};
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new MyTargetNetwork(this);
        }
    }

    /**
     * Copies stored age and gender into the request's custom params. It does nothing when age
     * restriction is on or no settings exist. Unlike the MobVista adapter, any non-null age,
     * including 0 or a negative value, is passed on. Gender is sent as its getMailruValue form
     * rather than its raw value.
     */
    public void applyUserSettings(Context context, CustomParams mtCustomParams) {
        if (!AppodealConfig.ageRestricted) {
            UserSettings userSettings = AdUtils.getUserSettings(context);
            if (userSettings != null) {
                Integer age = userSettings.getAge();
                if (age != null) {
                    mtCustomParams.setAge(age);
                }

                UserSettings.Gender gender = userSettings.getGender();
                if (gender != null) {
                    mtCustomParams.setGender(gender.getMailruValue());
                }
            }
        }
    }

    /**
     * Both values are read at call time, so a later change to consent or age restriction reaches
     * the SDK only when this is called again.
     */
    public void applyPrivacy() {
        MyTargetPrivacy.setUserConsent(AdUtils.hasConsent());
        MyTargetPrivacy.setUserAgeRestricted(AppodealConfig.ageRestricted);
    }

    @Override
    public BannerAdFactory createBannerLoader(boolean precache) {
        return new MyTargetBannerLoader(this).build(precache);
    }

    @Override
    public MediaAdFactory createMediaLoader(boolean precache) {
        return new MyTargetMediaLoader(this).build(precache);
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new MyTargetInterstitialLoader(this).build(precache);
    }

    @Override
    public NativeAdRequest createNativeLoader(boolean precache) {
        return new MyTargetNativeLoader(this).build(precache);
    }

    @Override
    public VideoAdFactory createRewardedLoader(boolean precache) {
        return new MyTargetRewardedLoader(this).build(precache);
    }

    @Override
    public VideoAdFactory createVideoLoader(boolean precache) {
        return new MyTargetVideoLoader(this).build(precache);
    }
}
