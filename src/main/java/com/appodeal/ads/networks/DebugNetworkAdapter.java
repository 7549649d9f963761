/*
 * Supplies the "debug" ad network. DebugNetworkInfo names it and creates the adapter, and the
 * adapter hands out a debug loader for each of six ad kinds: banner, interstitial, media, native,
 * rewarded and video. Each loader is given this adapter as its network, so debug ads report back
 * through the same base class as real networks.
 */
package com.appodeal.ads.networks;

import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.BannerAdFactory;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.MediaAdFactory;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.banner.DebugBannerFactory;
import com.appodeal.ads.interstitial.DebugInterstitialFactory;
import com.appodeal.ads.media.DebugMediaFactory;
import com.appodeal.ads.rewarded.DebugFullscreenFactory;
import com.appodeal.ads.video.DebugVideoFactory;
import com.appodeal.ads.native_ad.DebugNativeFactory;

/**
 * Adapter for the "debug" network. Factories are constructed directly instead of through
 * build(precache), so the precache flag is ignored and every call returns a new loader.
 */
public class DebugNetworkAdapter extends AdNetworkBase {

    /**
     * The info is passed to the base class unchanged; this adapter keeps no state of its own.
     */
    public DebugNetworkAdapter(AdNetworkInfo info) {
        super(info);
    }

    @Override
    public BannerAdFactory createBannerLoader(boolean precache) {
        return new DebugBannerFactory(this);
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new DebugInterstitialFactory(this);
    }

    @Override
    public MediaAdFactory createMediaLoader(boolean precache) {
        return new DebugMediaFactory(this);
    }

    @Override
    public NativeAdRequest createNativeLoader(boolean precache) {
        return new DebugNativeFactory(this);
    }

    @Override
    public VideoAdLoader createRewardedLoader(boolean precache) {
        // Rewarded requests use the fullscreen debug factory, while video requests use the
        // separate video factory below.
        return new DebugFullscreenFactory(this);
    }

    @Override
    public VideoAdLoader createVideoLoader(boolean precache) {
        return new DebugVideoFactory(this);
    }

    /**
     * This is the registration record for the network. createNetwork builds a new adapter bound to
     * this info on each call.
     */
    public static class DebugNetworkInfo extends AdNetworkInfo {

        @Override
        public String getName() {
            return "debug";
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new DebugNetworkAdapter(this);
        }
    }
}
