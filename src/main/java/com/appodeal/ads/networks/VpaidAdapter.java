/*
 * Adapts VPAID video ads to the mediation layer: it builds rewarded and skippable video loaders
 * and keeps consent flags per adapter instance, both false until set. There is no version or
 * logging override, so those come from the base class. The nested info class names the network,
 * points to the VPAID activity and view classes inside this SDK's own package, and creates the
 * adapter.
 */
package com.appodeal.ads.networks;

import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.rewarded.VpaidRewardedLoader;
import com.appodeal.ads.video.VpaidVideoLoader;

public class VpaidAdapter extends AdNetworkBase {

    /**
     * Only stored and returned here; nothing in this class passes it on to the loaders.
     */
    private boolean gdprConsent = false;
    private boolean consentOverride = false;

    public VpaidAdapter(AdNetworkInfo info) {
        super(info);
    }

    @Override
    public VideoAdLoader createRewardedLoader(boolean precache) {
        return new VpaidRewardedLoader(this).build(precache);
    }

    @Override
    public VideoAdLoader createVideoLoader(boolean precache) {
        return new VpaidVideoLoader(this).build(precache);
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

    public static class VpaidInfo extends AdNetworkInfo {

        @Override
        public String getName() {
            return "vpaid";
        }

        @Override
        public String[] getActivities() {
            return new String[]{
                    "com.appodeal.ads.networks.vpaid.VPAIDActivity",
            };
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{
                    "com.appodeal.ads.networks.vpaid.VPAIDView",
            };
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new VpaidAdapter(this);
        }
    }

}
