/*
 * Adapts the "mraid" network. Constructing the adapter writes Appodeal's version into the MRAID
 * kit's Settings.mediatorVersion, and setLogging switches the kit's log level between verbose and
 * none. The adapter builds banner, interstitial, media, rewarded and video loaders and overrides
 * no native loader. Its info names two Appodeal activities and the MRAID view and interstitial
 * classes.
 */
package com.appodeal.ads.networks;

import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerAdFactory;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.MediaAdFactory;
import com.appodeal.ads.banner.MraidBannerFactory;
import com.appodeal.ads.interstitial.MraidInterstitialFactory;
import com.appodeal.ads.media.MraidMediaFactory;
import com.appodeal.ads.rewarded.MraidFullscreenFactory;
import com.appodeal.ads.video.MraidVideoFactory;

import org.nexage.sourcekit.Settings;
import org.nexage.sourcekit.mraid.internal.MRAIDLog;

public class MraidNetworkAdapter extends AdNetworkBase {

    public MraidNetworkAdapter(AdNetworkInfo info) {
        super(info);
        // Settings.mediatorVersion is a static field, so the value applies to the whole MRAID kit,
        // and each new adapter writes it again.
        Settings.mediatorVersion = Appodeal.getVersion();
    }

    @Override
    public void setLogging(boolean debug) {
        // This level is global to the MRAID kit, so it also affects the other networks that use
        // the kit.
        MRAIDLog.setLoggingLevel(debug ? MRAIDLog.LOG_LEVEL.verbose : MRAIDLog.LOG_LEVEL.none);
    }

    @Override
    public BannerAdFactory createBannerLoader(boolean precache) {
        return new MraidBannerFactory(this).build(precache);
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new MraidInterstitialFactory(this).build(precache);
    }

    @Override
    public MediaAdFactory createMediaLoader(boolean precache) {
        return new MraidMediaFactory(this).build(precache);
    }

    @Override
    public VideoAdLoader createRewardedLoader(boolean precache) {
        return new MraidFullscreenFactory(this).build(precache);
    }

    @Override
    public VideoAdLoader createVideoLoader(boolean precache) {
        return new MraidVideoFactory(this).build(precache);
    }

    public static class MraidNetworkInfo extends AdNetworkInfo {

        @Override
        public String getName() {
            return "mraid";
        }

        @Override
        public String[] getActivities() {
            return new String[]{"com.appodeal.ads.InterstitialActivity", "com.appodeal.ads.VideoActivity"};
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"org.nexage.sourcekit.mraid.MRAIDView", "org.nexage.sourcekit.mraid.MRAIDInterstitial"};
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new MraidNetworkAdapter(this);
        }
    }
}
