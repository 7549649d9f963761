/*
 * Describes the "openx" network. Its info class names it, lists the interstitial activity and the
 * MRAID view and interstitial classes it relies on, and creates the network. The network builds
 * banner and interstitial factories. It declares no receivers or services and keeps the base class
 * answers for version and support.
 */
package com.appodeal.ads.networks;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.BannerAdFactory;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.banner.OpenXBanner;
import com.appodeal.ads.interstitial.OpenXInterstitial;

public class OpenXNetwork extends AdNetworkBase {
    public OpenXNetwork(AdNetworkInfo adNetworkInfo) {
        super(adNetworkInfo);
    }

    public static class OpenXNetworkInfo extends AdNetworkInfo {
        @Override
        public String getName() {
            return "openx";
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
            return new OpenXNetwork(this);
        }
    }

    @Override
    public BannerAdFactory createBannerLoader(boolean precache) {
        // Each call makes a fresh OpenXBanner around this network and passes precache straight
        // through to build.
        return new OpenXBanner(this).build(precache);
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new OpenXInterstitial(this).build(precache);
    }
}
