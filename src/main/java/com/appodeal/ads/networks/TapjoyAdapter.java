/*
 * Adapts the Tapjoy SDK to the mediation base class: it reports the SDK's own version, maps the
 * logging switch to Tapjoy debug mode, and builds rewarded and skippable video loaders, each given
 * this adapter. The nested info class gives the network name, the Tapjoy activity class names and
 * the class that must be present, and creates the adapter. Consent handling and native loading are
 * not overridden here, so the base class behavior applies.
 */
package com.appodeal.ads.networks;

import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.rewarded.TapjoyRewardedLoader;
import com.appodeal.ads.video.TapjoyVideoLoader;

public class TapjoyAdapter extends AdNetworkBase {

    public TapjoyAdapter(AdNetworkInfo info) {
        super(info);
    }

    @Override
    public String getVersion() {
        return com.tapjoy.Tapjoy.getVersion();
    }

    @Override
    public void setLogging(boolean enabled) {
        com.tapjoy.Tapjoy.setDebugEnabled(enabled);
    }

    @Override
    public VideoAdLoader createRewardedLoader(boolean precache) {
        return new TapjoyRewardedLoader(this).build(precache);
    }

    @Override
    public VideoAdLoader createVideoLoader(boolean precache) {
        return new TapjoyVideoLoader(this).build(precache);
    }

    public static class TapjoyInfo extends AdNetworkInfo {

        @Override
        public String getName() {
            return "tapjoy";
        }

        @Override
        public String[] getActivities() {
            return new String[]{
                    "com.tapjoy.TJContentActivity",
                    "com.tapjoy.TJAdUnitActivity",
                    "com.tapjoy.mraid.view.ActionHandler",
                    "com.tapjoy.mraid.view.Browser"
            };
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{
                    "com.tapjoy.Tapjoy"
            };

        }

        @Override
        public AdNetworkBase createNetwork() {
            return new TapjoyAdapter(this);
        }
    }

}
