/*
 * Describes the "smaato" network, which builds native, banner and interstitial loaders. Its info
 * class gives the name, the shared interstitial activity and the MRAID classes, and creates the
 * network around itself. Each create method makes a new wrapper around this network and returns
 * whatever build(precache) gives.
 */
package com.appodeal.ads.networks;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.BannerAdFactory;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.banner.SmaatoBanner;
import com.appodeal.ads.interstitial.SmaatoInterstitial;
import com.appodeal.ads.native_ad.SmaatoNative;

public class SmaatoNetwork extends AdNetworkBase {
    public SmaatoNetwork(AdNetworkInfo adNetworkInfo) {
        super(adNetworkInfo);
    }

    /**
     * Static, so a single value is shared by every SmaatoNetwork instance in the process and
     * outlives any one network object.
     */
    public static String key;

    public static class SmaatoNetworkInfo extends AdNetworkInfo {
        @Override
        public String getName() {
            return "smaato";
        }

        @Override
        public String[] getActivities() {
            return new String[]{
                    "com.appodeal.ads.InterstitialActivity"
            };
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{
                    "org.nexage.sourcekit.mraid.MRAIDView",
                    "org.nexage.sourcekit.mraid.MRAIDInterstitial"
            };
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new SmaatoNetwork(this);
        }
    }

    /**
     * Native requests come from a SmaatoNative constructed anew on each call, the same per-call
     * pattern the banner and interstitial methods follow.
     */
    @Override
    public NativeAdRequest createNativeLoader(boolean precache) {
        return new SmaatoNative(this).build(precache);
    }

    @Override
    public BannerAdFactory createBannerLoader(boolean precache) {
        return new SmaatoBanner(this).build(precache);
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new SmaatoInterstitial(this).build(precache);
    }
}
