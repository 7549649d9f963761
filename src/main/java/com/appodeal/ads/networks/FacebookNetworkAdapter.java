/*
 * Adapts Facebook Audience Network to the Appodeal network base. FacebookNetworkInfo gives the
 * name "facebook", one activity and four SDK class names, and creates the adapter. The adapter
 * reports a fixed version string and builds banner, interstitial, media, native and rewarded
 * loaders through each factory's build(precache). getPlacementId digs a rewarded ad's placement id
 * out of the SDK objects by reflection.
 */
package com.appodeal.ads.networks;

import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerAdFactory;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.MediaAdFactory;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.ReflectionUtils;
import com.appodeal.ads.banner.FacebookBannerFactory;
import com.appodeal.ads.interstitial.FacebookInterstitialFactory;
import com.appodeal.ads.media.FacebookMediaFactory;
import com.appodeal.ads.rewarded.FacebookFullscreenFactory;
import com.appodeal.ads.native_ad.FacebookNativeFactory;
import com.facebook.ads.RewardedVideoAd;

public class FacebookNetworkAdapter extends AdNetworkBase {

    public FacebookNetworkAdapter(AdNetworkInfo info) {
        super(info);
    }

    @Override
    public String getVersion() {
        return "4.28.2";
    }

    /**
     * Follows a chain of fields by reflection: "d" of the ad, then "o" of that object (or "p" when
     * "o" is null), then "j". The resulting string is normalized before it is returned. A null at
     * any link returns null. Any Throwable, including a failed String cast, is logged and also
     * returns null, so callers must handle a missing id.
     */
    public String getPlacementId(RewardedVideoAd ad) {
        try {
            Object rewardedVideoAdImpl = ReflectionUtils.getFieldValue(ad, "d", false, 0);
            if (rewardedVideoAdImpl == null) {
                return null;
            }
            Object adViewImpl = ReflectionUtils.getFieldValue(rewardedVideoAdImpl, "o", false, 0);
            if (adViewImpl == null) {
                adViewImpl = ReflectionUtils.getFieldValue(rewardedVideoAdImpl, "p", false, 0);
            }
            if (adViewImpl == null) {
                return null;
            }
            Object adPlacementId = ReflectionUtils.getFieldValue(adViewImpl, "j", false, 0);
            if (adPlacementId == null) {
                return null;
            }
            return ReflectionUtils.normalizeId((String) adPlacementId);
        } catch (Throwable t) {
            Appodeal.log(t);
            return null;
        }
    }

    @Override
    public BannerAdFactory createBannerLoader(boolean precache) {
        // The precache flag is passed on to the factory's build method, which returns the loader.
        return new FacebookBannerFactory(this).build(precache);
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new FacebookInterstitialFactory(this).build(precache);
    }

    @Override
    public MediaAdFactory createMediaLoader(boolean precache) {
        return new FacebookMediaFactory(this).build(precache);
    }

    @Override
    public NativeAdRequest createNativeLoader(boolean precache) {
        return new FacebookNativeFactory(this).build(precache);
    }

    @Override
    public VideoAdLoader createRewardedLoader(boolean precache) {
        return new FacebookFullscreenFactory(this).build(precache);
    }

    public static class FacebookNetworkInfo extends AdNetworkInfo {

        @Override
        public String getName() {
            return "facebook";
        }

        @Override
        public String[] getActivities() {
            // Returned as a new array on each call, so callers can keep it without sharing state.
            return new String[]{"com.facebook.ads.AudienceNetworkActivity"};
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.facebook.ads.AdView", "com.facebook.ads.NativeAd",
                    "com.facebook.ads.InterstitialAd", "com.facebook.ads.RewardedVideoAd"};
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new FacebookNetworkAdapter(this);
        }
    }
}
