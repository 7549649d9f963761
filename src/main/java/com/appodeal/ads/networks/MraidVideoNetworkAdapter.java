/*
 * Adapts the "mraid_va" network, which serves only rewarded and video ads. Rewarded requests use
 * the video fullscreen factory and video requests use the video addendum factory. Its info names
 * VideoActivity and requires the MRAID video addendum interstitial class.
 */
package com.appodeal.ads.networks;

import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.rewarded.MraidVideoFullscreenFactory;
import com.appodeal.ads.video.MraidVideoAddendumFactory;

public class MraidVideoNetworkAdapter extends AdNetworkBase {

    public MraidVideoNetworkAdapter(AdNetworkInfo info) {
        super(info);
    }

    /**
     * Each call makes a new factory and returns the result of its build(precache).
     */
    @Override
    public VideoAdLoader createRewardedLoader(boolean precache) {
        return new MraidVideoFullscreenFactory(this).build(precache);
    }

    @Override
    public VideoAdLoader createVideoLoader(boolean precache) {
        return new MraidVideoAddendumFactory(this).build(precache);
    }

    public static class MraidVideoNetworkInfo extends AdNetworkInfo {

        @Override
        public String getName() {
            return "mraid_va";
        }

        @Override
        public String[] getActivities() {
            return new String[]{"com.appodeal.ads.VideoActivity"};
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"org.nexage.sourcekit.mraid.MRAIDVideoAddendumInterstitial"};
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new MraidVideoNetworkAdapter(this);
        }
    }
}
