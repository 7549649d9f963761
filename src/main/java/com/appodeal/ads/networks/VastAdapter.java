/*
 * Adapts the bundled VAST player to the mediation layer: it builds rewarded and skippable video
 * loaders and maps the logging switch to the player's log level. The constructor writes the
 * mediator SDK version into the player's static settings, so each adapter created sets that shared
 * value again. The nested info class names the network, lists the player activity and required
 * class, and creates the adapter.
 */
package com.appodeal.ads.networks;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.rewarded.VastRewardedLoader;
import com.appodeal.ads.video.VastVideoLoader;

import org.nexage.sourcekit.Settings;
import org.nexage.sourcekit.util.VASTLog;

public class VastAdapter extends AdNetworkBase {

    public VastAdapter(AdNetworkInfo info) {
        super(info);
        Settings.mediatorVersion = Appodeal.getVersion();
    }

    @Override
    public void setLogging(boolean enabled) {
        // Enabled means verbose output; disabled turns player logging off entirely.
        VASTLog.setLoggingLevel(enabled ? VASTLog.LOG_LEVEL.verbose : VASTLog.LOG_LEVEL.none);
    }

    @Override
    public VideoAdLoader createRewardedLoader(boolean precache) {
        return new VastRewardedLoader(this).build(precache);
    }

    @Override
    public VideoAdLoader createVideoLoader(boolean precache) {
        return new VastVideoLoader(this).build(precache);
    }

    public static class VastInfo extends AdNetworkInfo {

        @Override
        public String getName() {
            return "vast";
        }

        @Override
        public String[] getActivities() {
            return new String[]{
                    "org.nexage.sourcekit.vast.activity.VASTActivity",
            };
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{
                    "org.nexage.sourcekit.vast.VASTPlayer",
            };
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new VastAdapter(this);
        }

    }

}
