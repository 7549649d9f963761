/*
 * Builds the AdMob-backed ad network. A Provider describes the network to the mediation layer
 * through its name, manifest activity and required SDK classes, and creates an AdMobNetwork. Each
 * create*Loader method hands this network to a format-specific AdMob wrapper and returns what that
 * wrapper's build(precache) produces. buildAdRequest assembles the shared AdRequest from global
 * config and per-user settings, and consent is held per instance until setConsent changes it.
 */
package com.appodeal.ads.networks;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;

import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.AdUtils;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.AppodealConfig;
import com.appodeal.ads.AppodealSettings;
import com.appodeal.ads.BannerAdFactory;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.MediaAdFactory;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.UserSettings;
import com.appodeal.ads.banner.AdMobBanner;
import com.appodeal.ads.interstitial.AdMobInterstitial;
import com.appodeal.ads.media.AdMobMedia;
import com.appodeal.ads.native_ad.AdMobNative;
import com.appodeal.ads.rewarded.AdMobRewarded;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

public class AdMobNetwork extends AdNetworkBase {

    /**
     * Per-instance consent flag; it stays false until setConsent is called, and hasConsent returns
     * it unchanged.
     */
    private boolean consent = false;

    public AdMobNetwork(AdNetworkInfo adNetworkInfo) {
        super(adNetworkInfo);
    }

    /**
     * Produces the upper-case hex MD5 of the device's ANDROID_ID so the device can be registered
     * as a test device. BigInteger with signum 1 keeps the value non-negative, and %032x left-pads
     * with zeros, so a digest that starts with a zero byte still gives 32 characters.
     * Locale.ENGLISH keeps upper-casing independent of the device locale. Any failure, such as a
     * null ID, is logged and the fixed fallback string is returned instead.
     */
    private String hashAndroidId(Context context) {
        try {
            String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hashedId = digest.digest(androidID.getBytes("UTF-8"));
            BigInteger number = new BigInteger(1, hashedId);
            String hexString = String.format("%032x", number);
            return hexString.toUpperCase(Locale.ENGLISH);
        } catch (Exception e) {
            Appodeal.log(e);
        }
        return "B3EEABB8EE11C2BE770B684D95219ECB";
    }

    public AdRequest buildAdRequest(Activity activity) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Child-directed tagging is always set; when it is on, the location block below is skipped
        // entirely.
        builder.tagForChildDirectedTreatment(AppodealConfig.childDirected);
        if (!AppodealConfig.childDirected) {
            try {
                Location location = AdUtils.getLocation(activity);
                if (location != null) {
                    // Reflective probe: if the builder class does not declare setLocation,
                    // NoSuchMethodException skips the call and is logged instead of failing the
                    // request.
                    builder.getClass().getDeclaredMethod("setLocation", Location.class);
                    builder.setLocation(location);
                }
            } catch (NoSuchMethodException e) {
                Appodeal.log(e);
            }
        }
        UserSettings userSettings = AdUtils.getUserSettings(activity);
        if (userSettings != null) {
            String keyword = userSettings.getKeyword();
            if (keyword != null) {
                builder.addKeyword(keyword);
            }
            UserSettings.Gender gender = userSettings.getGender();
            if (gender != null) {
                // Gender codes 0, 1 and 2 map to unknown, female and male; any other value leaves
                // gender unset.
                switch (gender.getValue()) {
                    case 0:
                        builder.setGender(AdRequest.GENDER_UNKNOWN);
                        break;
                    case 1:
                        builder.setGender(AdRequest.GENDER_FEMALE);
                        break;
                    case 2:
                        builder.setGender(AdRequest.GENDER_MALE);
                        break;
                    default:
                        break;
                }
            }
        }
        // In testing mode both the hashed ID of this device and the fixed fallback ID are
        // registered, so when hashing fails the same ID is simply added twice.
        if (AppodealSettings.testing) {
            builder.addTestDevice(hashAndroidId(activity));
            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        }
        // When data must be restricted, an extras bundle with npa set to 1 is attached for the
        // AdMob adapter, which is the Google Mobile Ads flag for non-personalized ads.
        if (AdUtils.shouldRestrictData()) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    /**
     * Each factory method creates a fresh wrapper around this network on every call and passes
     * precache through to build unchanged.
     */
    @Override
    public BannerAdFactory createBannerLoader(boolean precache) {
        return new AdMobBanner(this).build(precache);
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new AdMobInterstitial(this).build(precache);
    }

    @Override
    public MediaAdFactory createMediaLoader(boolean precache) {
        return new AdMobMedia(this).build(precache);
    }

    @Override
    public NativeAdRequest createNativeLoader(boolean precache) {
        return new AdMobNative(this).build(precache);
    }

    @Override
    public VideoAdLoader createRewardedLoader(boolean precache) {
        return new AdMobRewarded(this).build(precache);
    }

    @Override
    public void setConsent(boolean consent) {
        this.consent = consent;
    }

    @Override
    public boolean hasConsent() {
        return consent;
    }

    /**
     * Describes the network with a name string, the activity the manifest must declare and the SDK
     * classes whose presence is required; createNetwork ties the resulting network back to this
     * provider.
     */
    public static class Provider extends AdNetworkInfo {
        @Override
        public String getName() {
            return "admob";
        }

        @Override
        public String[] getActivities() {
            return new String[]{"com.google.android.gms.ads.AdActivity"};
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.google.android.gms.ads.AdView",
                    "com.google.android.gms.ads.formats.NativeAppInstallAdView",
                    "com.google.android.gms.ads.InterstitialAd",
                    "com.google.android.gms.ads.reward.RewardedVideoAd"};
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new AdMobNetwork(this);
        }
    }
}
