/*
 * Adapts Unity Ads to the mediation layer: it builds rewarded and skippable video loaders, reports
 * the SDK version, keeps consent flags and pushes the GDPR consent to the SDK through metadata.
 * There are two metadata writers because both the com.unity3d.ads and com.unity3d.ads2 packages
 * are used, as the activity and required class lists also show. The consent flags are instance
 * fields, so each adapter keeps its own, unlike the static flags of the AdColony adapter.
 */
package com.appodeal.ads.networks;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.AdUtils;
import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.rewarded.UnityAdsRewardedLoader;
import com.appodeal.ads.utils.FileUtils;
import com.appodeal.ads.video.UnityAdsVideoLoader;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads2.metadata.MetaData;

import java.io.File;

public class UnityAdsAdapter extends AdNetworkBase {

    /**
     * Stays false until setConsent is called; the metadata writers read the global AdUtils
     * consent, not this field.
     */
    private boolean gdprConsent = false;
    private boolean consentOverride = false;

    public UnityAdsAdapter(AdNetworkInfo info) {
        super(info);
    }

    @Override
    public String getVersion() {
        return UnityAds.getVersion();
    }

    /**
     * Writes the consent under the gdpr.consent key through the ads2 MetaData class and commits
     * it; setUnityMetaDataLegacy does the same through the older package.
     */
    public void setUnityMetaData(Context context) {
        MetaData gdprMetaData = new MetaData(context.getApplicationContext());
        gdprMetaData.set("gdpr.consent", AdUtils.getConsent());
        gdprMetaData.commit();
    }

    public void setUnityMetaDataLegacy(Context context) {
        com.unity3d.ads.metadata.MetaData gdprMetaData = new com.unity3d.ads.metadata.MetaData(context.getApplicationContext());
        gdprMetaData.set("gdpr.consent", AdUtils.getConsent());
        gdprMetaData.commit();
    }

    @Override
    public VideoAdLoader createRewardedLoader(boolean precache) {
        return new UnityAdsRewardedLoader(this).build(precache);
    }

    @Override
    public VideoAdLoader createVideoLoader(boolean precache) {
        return new UnityAdsVideoLoader(this).build(precache);
    }

    @Override
    public void setConsent(boolean isConsent) {
        gdprConsent = isConsent;
    }

    @Override
    public boolean hasConsent() {
        return gdprConsent;
    }

    @Override
    public void setConsentOverride(boolean hasConsent) {
        consentOverride = hasConsent;
    }

    @Override
    public boolean hasConsentOverride() {
        return consentOverride;
    }

    public static class UnityAdsInfo extends AdNetworkInfo {

        /**
         * Deletes the cache folders in the external cache directory, at the root of external
         * storage and in the files directory; the first deletion that throws logs the error and
         * skips the rest.
         */
        public static void clearCache(Activity activity) {
            try {
                FileUtils.delete(new File(activity.getExternalCacheDir(), "UnityAdsVideoCache"));
                FileUtils.delete(new File(activity.getExternalCacheDir(), "UnityAdsCache"));
                FileUtils.delete(new File(Environment.getExternalStorageDirectory(), "UnityAdsVideoCache"));
                FileUtils.delete(new File(activity.getFilesDir(), "UnityAdsVideoCache"));
                FileUtils.delete(new File(activity.getFilesDir(), "UnityAdsCache"));
            } catch (Exception e) {
                Appodeal.log(e);
            }
        }

        @Override
        public String getName() {
            return "unity_ads";
        }

        @Override
        public String[] getActivities() {
            return new String[]{
                    "com.unity3d.ads.adunit.AdUnitActivity",
                    "com.unity3d.ads.adunit.AdUnitSoftwareActivity",
                    "com.unity3d.ads2.adunit.AdUnitActivity",
                    "com.unity3d.ads2.adunit.AdUnitSoftwareActivity"
            };
        }

        @Override
        public String[] getRequiredClasses() {
            // Both the newer and the older SDK entry classes are listed.
            return new String[]{
                    "com.unity3d.ads.UnityAds",
                    "com.unity3d.ads2.UnityAds"
            };
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new UnityAdsAdapter(this);
        }
    }

}
