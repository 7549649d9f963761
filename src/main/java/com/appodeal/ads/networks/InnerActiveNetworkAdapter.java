/*
 * Adapts the "inner-active" network. It builds banner, interstitial, media and native loaders from
 * the InnerActive factories and overrides no rewarded or video loader. Its info names the Appodeal
 * InterstitialActivity and requires the same two MRAID classes as the mraid network.
 */
package com.appodeal.ads.networks;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.MediaAdFactory;
import com.appodeal.ads.BannerAdFactory;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.banner.InnerActiveBannerFactory;
import com.appodeal.ads.interstitial.InnerActiveInterstitialFactory;
import com.appodeal.ads.media.InnerActiveMediaFactory;
import com.appodeal.ads.native_ad.InnerActiveNativeFactory;

public class InnerActiveNetworkAdapter extends AdNetworkBase {

    public InnerActiveNetworkAdapter(AdNetworkInfo info) {
        super(info);
    }

    /**
     * Each call makes a new factory and returns whatever its build(precache) produces.
     */
    @Override
    public BannerAdFactory createBannerLoader(boolean precache) {
        return new InnerActiveBannerFactory(this).build(precache);
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new InnerActiveInterstitialFactory(this).build(precache);
    }

    @Override
    public MediaAdFactory createMediaLoader(boolean precache) {
        return new InnerActiveMediaFactory(this).build(precache);
    }

    @Override
    public NativeAdRequest createNativeLoader(boolean precache) {
        return new InnerActiveNativeFactory(this).build(precache);
    }

    public static class InnerActiveNetworkInfo extends AdNetworkInfo {

        @Override
        public String getName() {
            return "inner-active";
        }

        @Override
        public String[] getActivities() {
            return new String[]{"com.appodeal.ads.InterstitialActivity"};
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"org.nexage.sourcekit.mraid.MRAIDView", "org.nexage.sourcekit.mraid.MRAIDInterstitial"};
        }

        /**
         * A new adapter is created for each call, bound to this info.
         */
        @Override
        public AdNetworkBase createNetwork() {
            return new InnerActiveNetworkAdapter(this);
        }
    }
}
