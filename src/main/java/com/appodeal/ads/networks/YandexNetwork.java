/*
 * Presents the Yandex mobile ads SDK as a mediation network with banner, interstitial, media and
 * video loaders, each built by wrapping this instance. Version and logging go straight to
 * MobileAds, and ReflectionUtils decides device support. isOutdated checks the separate Metrica
 * library against a minimum version. The nested Provider lists the manifest activity, receiver and
 * services the network needs, and attaches an API-level metadata pair to the Metrica service when
 * that library is present.
 */
package com.appodeal.ads.networks;

import android.util.Pair;

import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.BannerAdFactory;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.MediaAdFactory;
import com.appodeal.ads.ReflectionUtils;
import com.appodeal.ads.banner.YandexBanner;
import com.appodeal.ads.interstitial.YandexInterstitial;
import com.appodeal.ads.media.YandexMedia;
import com.appodeal.ads.utils.Version;
import com.appodeal.ads.video.YandexVideo;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class YandexNetwork extends AdNetworkBase {

    public YandexNetwork(AdNetworkInfo adNetworkInfo) {
        super(adNetworkInfo);
    }

    @Override
    public String getVersion() {
        return MobileAds.getLibraryVersion();
    }

    @Override
    public void setLogging(boolean logging) {
        MobileAds.enableLogging(logging);
    }

    @Override
    public BannerAdFactory createBannerLoader(boolean precache) {
        return new YandexBanner(this).build(precache);
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new YandexInterstitial(this).build(precache);
    }

    @Override
    public MediaAdFactory createMediaLoader(boolean precache) {
        return new YandexMedia(this).build(precache);
    }

    @Override
    public VideoAdLoader createVideoLoader(boolean precache) {
        return new YandexVideo(this).build(precache);
    }

    @Override
    public boolean isSupported() {
        return ReflectionUtils.isDeviceSupported();
    }

    /**
     * Parses the Metrica library version and reports true only when Version orders it strictly
     * below 2.40; an equal or newer version gives false.
     */
    public boolean isOutdated() {
        Version version = new Version(YandexMetrica.getLibraryVersion());
        return version.compareTo(new Version("2.40")) < 0;
    }

    public static class Provider extends AdNetworkInfo {
        @Override
        public String getName() {
            return "yandex";
        }

        @Override
        public String[] getActivities() {
            return new String[]{
                "com.yandex.mobile.ads.AdActivity"
            };
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{
                "com.yandex.mobile.ads.AdView",
                "com.yandex.mobile.ads.InterstitialAd"
            };
        }

        /**
         * Besides its activity, this network also requires a broadcast receiver declared in the
         * manifest.
         */
        @Override
        public String[] getReceivers() {
            return new String[]{
                "com.yandex.metrica.MetricaEventHandler"
            };
        }

        /**
         * Each pair joins a service class name with an optional name and value metadata pair. The
         * anonymous list's initializer runs on every call, so the class check is repeated each
         * time. getLibraryApiLevel is called only after classesExist finds YandexMetrica;
         * otherwise MetricaService gets null, as ConfigurationService always does.
         */
        @Override
        public List<Pair<String, Pair<String, String>>> getServices() {
            return new ArrayList<Pair<String, Pair<String, String>>>() {{
                Pair<String, String> apiLevel = ReflectionUtils.classesExist(new String[]{"com.yandex.metrica.YandexMetrica"})
                    ? new Pair<>("metrica:api:level", String.valueOf(YandexMetrica.getLibraryApiLevel()))
                    : null;
                add(new Pair<String, Pair<String, String>>("com.yandex.metrica.MetricaService", apiLevel));
                add(new Pair<String, Pair<String, String>>("com.yandex.metrica.ConfigurationService", null));
            }};
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new YandexNetwork(this);
        }
    }
}
