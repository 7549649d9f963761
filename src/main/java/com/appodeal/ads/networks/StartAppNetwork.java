/*
 * Describes the "startapp" network and starts its SDK. The info class lists the activities,
 * classes, receiver and services the SDK uses, with one service added only from API 21, and
 * creates the network. The network builds banner, interstitial, media, native, rewarded and video
 * loaders, each a new wrapper per call. initSdk chooses how much user data to pass based on
 * AppodealConfig.restrictUserData, and it reports consent as its last step on both paths.
 */
package com.appodeal.ads.networks;

import android.app.Activity;
import android.os.Build;
import android.util.Pair;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.AdUtils;
import com.appodeal.ads.BannerAdFactory;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.MediaAdFactory;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.UserSettings;
import com.appodeal.ads.AppodealConfig;
import com.appodeal.ads.banner.StartAppBanner;
import com.appodeal.ads.interstitial.StartAppInterstitial;
import com.appodeal.ads.media.StartAppMedia;
import com.appodeal.ads.native_ad.StartAppNative;
import com.appodeal.ads.rewarded.StartAppRewarded;
import com.appodeal.ads.video.StartAppVideo;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry for the "startapp" network. Besides the ad factories, it builds a rewarded and a video
 * loader, and initSdk starts the StartApp SDK directly.
 */
public class StartAppNetwork extends AdNetworkBase {
    public StartAppNetwork(AdNetworkInfo adNetworkInfo) {
        super(adNetworkInfo);
    }

    public static class StartAppNetworkInfo extends AdNetworkInfo {
        @Override
        public String getName() {
            return "startapp";
        }

        @Override
        public String[] getActivities() {
            return new String[]{
                    "com.startapp.android.publish.adsCommon.activities.FullScreenActivity",
                    "com.startapp.android.publish.adsCommon.activities.OverlayActivity",
                    "com.startapp.android.publish.ads.list3d.List3DActivity"
            };
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{
                    "com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard",
                    "com.startapp.android.publish.adsCommon.Ad",
                    "com.startapp.android.publish.adsCommon.StartAppAd"
            };
        }

        @Override
        public String[] getReceivers() {
            return new String[]{
                    "com.startapp.android.publish.common.metaData.BootCompleteListener"
            };
        }

        @Override
        public List<Pair<String, Pair<String, String>>> getServices() {
            // Same anonymous-subclass list as the other entries: every service pairs with null,
            // and the list holds two entries below API 21 and three from it.
            return new ArrayList<Pair<String, Pair<String, String>>>() {{
                add(Pair.create("com.startapp.android.publish.common.metaData.PeriodicMetaDataService", null));
                add(Pair.create("com.startapp.android.publish.common.metaData.InfoEventService", null));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    add(Pair.create("com.startapp.android.publish.common.metaData.PeriodicJobService", null));
                }
            }};
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new StartAppNetwork(this);
        }
    }

    @Override
    public String getVersion() {
        return "3.9.3";
    }

    public void initSdk(String appKey, Activity activity) {
        //StartApp SDK initialization
        SDKAdPreferences sdkAdPreferences;
        // When user data is not restricted, gender and age from the stored settings go into
        // SDKAdPreferences; otherwise init runs with no preferences object at all.
        if (!AppodealConfig.restrictUserData) {
            sdkAdPreferences = new SDKAdPreferences();
            UserSettings userSettings = AdUtils.getUserSettings(activity);
            // With no stored settings the preferences object is still passed to init, just with
            // nothing set on it.
            if (userSettings != null) {
                UserSettings.Gender gender = userSettings.getGender();
                if (gender != null) {
                    // Only MALE and FEMALE map across; any other gender value leaves the
                    // preference unset.
                    switch (gender) {
                        case MALE:
                            sdkAdPreferences.setGender(SDKAdPreferences.Gender.MALE);
                            break;
                        case FEMALE:
                            sdkAdPreferences.setGender(SDKAdPreferences.Gender.FEMALE);
                            break;
                        default:
                    }
                }
                // Age is forwarded only when present and positive, so 25 is sent while 0 or a
                // negative value is dropped.
                if (userSettings.getAge() != null && userSettings.getAge() > 0)
                    sdkAdPreferences.setAge(userSettings.getAge());
            }

            StartAppSDK.init(activity, appKey, sdkAdPreferences, false);
        } else {
            StartAppSDK.init(activity, appKey, false);
        }

        // Runs after either init branch, so consent is reported whatever restrictUserData says;
        // the timestamp is the current time in milliseconds.
        StartAppSDK.setUserConsent(activity, "pas", System.currentTimeMillis(), AdUtils.hasUserConsent());
    }

    @Override
    public BannerAdFactory createBannerLoader(boolean precache) {
        return new StartAppBanner(this).build(precache);
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new StartAppInterstitial(this).build(precache);
    }

    @Override
    public MediaAdFactory createMediaLoader(boolean precache) {
        return new StartAppMedia(this).build(precache);
    }

    @Override
    public NativeAdRequest createNativeLoader(boolean precache) {
        return new StartAppNative(this).build(precache);
    }

    @Override
    public VideoAdLoader createRewardedLoader(boolean precache) {
        // Rewarded and video loaders share the VideoAdLoader return type but come from different
        // wrapper classes.
        return new StartAppRewarded(this).build(precache);
    }

    @Override
    public VideoAdLoader createVideoLoader(boolean precache) {
        return new StartAppVideo(this).build(precache);
    }
}
