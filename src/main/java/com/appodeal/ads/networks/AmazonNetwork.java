/*
 * Wraps the Amazon ad SDK as a mediation network offering banner, interstitial and media loaders,
 * each built by handing this network to a format-specific wrapper. Besides controlling logging, it
 * reads two things from the SDK by reflection. The first is the SDK's build version, with a fixed
 * fallback. The second is the HTML of a loaded ad, reached through a chain of fields. The nested
 * Provider names the network, lists its manifest activity and required classes, and creates the
 * instance.
 */
package com.appodeal.ads.networks;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdRegistration;
import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerAdFactory;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.MediaAdFactory;
import com.appodeal.ads.banner.AmazonBanner;
import com.appodeal.ads.interstitial.AmazonInterstitial;
import com.appodeal.ads.media.AmazonMedia;

import java.lang.reflect.Field;

public class AmazonNetwork extends AdNetworkBase {

    public AmazonNetwork(AdNetworkInfo adNetworkInfo) {
        super(adNetworkInfo);
    }

    /**
     * Reads buildVersion from the SDK's Version class reflectively; the class object is passed to
     * Field.get, which ignores the receiver when the field is static. If the class or field is
     * missing, or the value is not a String, the exception is logged and the hard-coded 5.9.0 is
     * returned.
     */
    @Override
    public String getVersion() {
        String libVersion = "5.9.0";
        try {
            final Class<?> versionClass = Class.forName("com.amazon.device.ads.Version");
            final Field field = versionClass.getDeclaredField("buildVersion");
            field.setAccessible(true);
            libVersion = (String) field.get(versionClass);
        } catch (Exception exception) {
            Appodeal.log(exception);
        }
        return libVersion;
    }

    // Reads the ad's HTML through the SDK's private fields; null when any of them is missing.
    public String getAdHtml(Ad amazonInterstitialAd) {
        try {
            // Walks adController, then adContainer, then html; setAccessible lets each field be
            // read regardless of its access modifier, and a null at any link ends the walk with
            // null.
            Field field = amazonInterstitialAd.getClass().getDeclaredField("adController");
            field.setAccessible(true);
            Object adController = field.get(amazonInterstitialAd);
            if (adController == null)
                return null;
            Field adContainerField = adController.getClass().getDeclaredField("adContainer");
            adContainerField.setAccessible(true);
            Object adContainer = adContainerField.get(adController);
            if (adContainer == null)
                return null;
            Field htmlField = adContainer.getClass().getDeclaredField("html");
            htmlField.setAccessible(true);
            Object html = htmlField.get(adContainer);
            if (html == null)
                return null;
            // A non-String html value falls through to null, and reflection failures are swallowed
            // without logging, unlike in getVersion.
            if (html instanceof String) {
                return (String) html;
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Forwards the flag to a static SDK switch, so the setting is not scoped to this instance.
     */
    @Override
    public void setLogging(boolean logging) {
        AdRegistration.enableLogging(logging);
    }

    @Override
    public BannerAdFactory createBannerLoader(boolean precache) {
        return new AmazonBanner(this).build(precache);
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new AmazonInterstitial(this).build(precache);
    }

    @Override
    public MediaAdFactory createMediaLoader(boolean precache) {
        return new AmazonMedia(this).build(precache);
    }

    public static class Provider extends AdNetworkInfo {
        @Override
        public String getName() {
            return "amazon_ads";
        }

        @Override
        public String[] getActivities() {
            return new String[] {
                "com.amazon.device.ads.AdActivity"
            };
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[] {
                "com.amazon.device.ads.AdLayout",
                "com.amazon.device.ads.AdRegistration"
            };
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new AmazonNetwork(this);
        }
    }
}
