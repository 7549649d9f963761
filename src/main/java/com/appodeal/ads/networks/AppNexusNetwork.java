/*
 * Registers an AppNexus network that offers only banner and interstitial loaders, each built by
 * wrapping this network in the matching AppNexus class. Its Provider declares the network name,
 * the library's own interstitial activity and two MRAID classes that must be present.
 */
package com.appodeal.ads.networks;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.BannerAdFactory;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.banner.AppNexusBanner;
import com.appodeal.ads.interstitial.AppNexusInterstitial;

public class AppNexusNetwork extends AdNetworkBase {
    public AppNexusNetwork(AdNetworkInfo adNetworkInfo) {
        super(adNetworkInfo);
    }

    /**
     * Only these two formats are overridden; the other formats keep whatever AdNetworkBase
     * provides.
     */
    @Override
    public BannerAdFactory createBannerLoader(boolean precache) {
        return new AppNexusBanner(this).build(precache);
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new AppNexusInterstitial(this).build(precache);
    }

    public static class Provider extends AdNetworkInfo  {
        @Override
        public String getName() {
            return "appnexus";
        }

        @Override
        public String[] getActivities() {
            return new String[] {
                "com.appodeal.ads.InterstitialActivity"
            };
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[] {
                "org.nexage.sourcekit.mraid.MRAIDView",
                "org.nexage.sourcekit.mraid.MRAIDInterstitial"
            };
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new AppNexusNetwork(this);
        }
    }
}
