/*
 * Adapts InMobi to the network base. It reports the SDK version and reads banner and interstitial
 * placement ids by reflection. It sends GDPR consent and, outside COPPA mode, location, age,
 * interests and gender to the SDK, and maps the debug flag to an SDK log level. It builds banner,
 * interstitial, media, native, rewarded and video loaders. The three consent flags are kept per
 * adapter instance and are read only by their getters; updateConsentAndUserSettings takes its GDPR
 * values from AdUtils instead.
 */
package com.appodeal.ads.networks;

import android.content.Context;
import android.location.Location;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.AdUtils;
import com.appodeal.ads.AppodealConfig;
import com.appodeal.ads.BannerAdFactory;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.MediaAdFactory;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.ReflectionUtils;
import com.appodeal.ads.UserSettings;
import com.appodeal.ads.banner.InMobiBannerFactory;
import com.appodeal.ads.interstitial.InMobiInterstitialFactory;
import com.appodeal.ads.media.InMobiMediaFactory;
import com.appodeal.ads.rewarded.InMobiFullscreenFactory;
import com.appodeal.ads.video.InMobiVideoFactory;
import com.appodeal.ads.native_ad.InMobiNativeFactory;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import org.json.JSONObject;

public class InMobiNetworkAdapter extends AdNetworkBase {

    /**
     * Each flag is false until its setter is called.
     */
    private boolean consent = false;
    private boolean consentOverride = false;
    private boolean gdprConsent = false;

    public InMobiNetworkAdapter(AdNetworkInfo info) {
        super(info);
    }

    @Override
    public String getVersion() {
        return InMobiSdk.getVersion();
    }

    /**
     * Reads field "mBannerAdUnit1" of the banner and then field "j" of that object. Any exception,
     * including a failed String cast, is logged and gives null.
     */
    public String getBannerPlacementId(InMobiBanner banner) {
        try {
            Object bannerAdUnit = ReflectionUtils.getFieldValue(banner, "mBannerAdUnit1", false, 0);
            return (String) ReflectionUtils.getFieldValue(bannerAdUnit, "j", true, 1);
        } catch (Exception e) {
            Appodeal.log(e);
            return null;
        }
    }

    /**
     * Same two-step lookup as for banners, starting from field "mInterstitialAdUnit" of the
     * interstitial.
     */
    public String getInterstitialPlacementId(InMobiInterstitial interstitial) {
        try {
            Object interstitialAdUnit = ReflectionUtils.getFieldValue(interstitial, "mInterstitialAdUnit", false, 0);
            return (String) ReflectionUtils.getFieldValue(interstitialAdUnit, "j", true, 1);
        } catch (Exception e) {
            Appodeal.log(e);
            return null;
        }
    }

    public void updateConsentAndUserSettings(Context context) {
        try {
            JSONObject consentObject = new JSONObject();
            consentObject.put("gdpr_consent_available", AdUtils.getGdprConsentAvailable());
            // The "gdpr" value is the string "1" when AdUtils reports consent and "0" otherwise,
            // for example "0" before any consent is given.
            consentObject.put("gdpr", AdUtils.hasGdprConsent() ? "1" : "0");
            InMobiSdk.updateGDPRConsent(consentObject);
            // With COPPA on, only the consent object is sent, and no location or user data reaches
            // the SDK.
            if (!AppodealConfig.coppa) {
                Location location = AdUtils.getLocation(context);
                // A null location leaves the SDK's location untouched instead of clearing it.
                if (location != null) {
                    InMobiSdk.setLocation(location);
                }
                UserSettings settings = AdUtils.getUserSettings(context);
                if (settings != null) {
                    // Age and interests are sent only when present. A gender other than FEMALE or
                    // MALE sends nothing.
                    if (settings.getAge() != null) {
                        InMobiSdk.setAge(settings.getAge());
                    }
                    if (settings.getInterests() != null) {
                        InMobiSdk.setInterests(settings.getInterests());
                    }
                    if (settings.getGender() == UserSettings.Gender.FEMALE) {
                        InMobiSdk.setGender(InMobiSdk.Gender.FEMALE);
                    } else if (settings.getGender() == UserSettings.Gender.MALE) {
                        InMobiSdk.setGender(InMobiSdk.Gender.MALE);
                    }
                }
            }
        } catch (Exception e) {
            // Consent is sent first inside the same try, so an exception there also skips all user
            // settings.
            Appodeal.log(e);
        }
    }

    @Override
    public void setLogging(boolean debug) {
        // Debug maps to the SDK's DEBUG level, and anything else switches SDK logging off.
        InMobiSdk.setLogLevel(debug ? InMobiSdk.LogLevel.DEBUG : InMobiSdk.LogLevel.NONE);
    }

    @Override
    public BannerAdFactory createBannerLoader(boolean precache) {
        return new InMobiBannerFactory(this).build(precache);
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new InMobiInterstitialFactory(this).build(precache);
    }

    @Override
    public MediaAdFactory createMediaLoader(boolean precache) {
        return new InMobiMediaFactory(this).build(precache);
    }

    @Override
    public NativeAdRequest createNativeLoader(boolean precache) {
        return new InMobiNativeFactory(this).build(precache);
    }

    @Override
    public VideoAdLoader createRewardedLoader(boolean precache) {
        return new InMobiFullscreenFactory(this).build(precache);
    }

    @Override
    public VideoAdLoader createVideoLoader(boolean precache) {
        return new InMobiVideoFactory(this).build(precache);
    }

    /**
     * Each consent setter writes its own field, which only its getter below returns.
     */
    @Override
    public void setConsent(boolean consent) { this.consent = consent; }

    @Override
    public boolean hasConsent() { return consent; }

    @Override
    public void setConsentOverride(boolean overrideConsent) { consentOverride = overrideConsent; }

    @Override
    public boolean hasConsentOverride() { return consentOverride; }

    @Override
    public void setGdprConsent(boolean consent) { gdprConsent = consent; }

    @Override
    public boolean hasGdprConsent() { return gdprConsent; }

    public static class InMobiNetworkInfo extends AdNetworkInfo {

        @Override
        public String getName() {
            return "inmobi";
        }

        @Override
        public String[] getActivities() {
            return new String[]{"com.inmobi.rendering.InMobiAdActivity"};
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.inmobi.ads.InMobiBanner", "com.inmobi.ads.InMobiInterstitial"};
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new InMobiNetworkAdapter(this);
        }
    }
}
