/*
 * Adapts the Vungle SDK to the mediation layer: it builds rewarded and skippable video loaders and
 * can look up the video URL of the ad stored for a placement. That lookup reads private SDK fields
 * by reflection, walking from the static Vungle instance to its storage and then its persistor, so
 * it relies on those exact field names and returns null rather than throwing when a step fails.
 * The nested info class names the network, lists its activities and required class, and creates
 * the adapter.
 */
package com.appodeal.ads.networks;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.ReflectionUtils;
import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.rewarded.VungleRewardedLoader;
import com.appodeal.ads.video.VungleVideoLoader;
import com.vungle.warren.Storage;
import com.vungle.warren.Vungle;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.persistence.Persistor;

import java.util.List;

public class VungleAdapter extends AdNetworkBase {

    public VungleAdapter(AdNetworkInfo info) {
        super(info);
    }

    @Override
    public String getVersion() {
        return "6.3.12";
    }

    /**
     * Returns null when the persistor, the placement or its advertisement ids are missing, or on
     * any exception, which is logged by message only. Only the placement's first advertisement id
     * is used: for ids [a1, a2] the URL comes from a1.
     */
    public String getVideoUrl(String placementId) {
        try {
            Vungle vungle = (Vungle) ReflectionUtils.getStaticField(Vungle.class, "_instance");
            Storage storage = (Storage) ReflectionUtils.getFieldValue(vungle, "storage", false, 0);
            Persistor persistor = (Persistor) ReflectionUtils.getFieldValue(storage, "persistor", false, 0);

            if (persistor == null) {
                return null;
            }

            Placement placement = persistor.find(placementId, Placement.class);
            if (placement == null) {
                return null;
            }

            List advertisementIds = placement.getAdvertisementIDs();
            if (advertisementIds == null || advertisementIds.size() == 0) {
                return null;
            }

            Advertisement advertisement = persistor.find((String) advertisementIds.get(0), Advertisement.class);
            return (String) ReflectionUtils.getFieldValue(advertisement, "videoUrl", false, 0);
        } catch (Exception e) {
            Appodeal.log(e.getMessage());
            return null;
        }
    }

    @Override
    public VideoAdLoader createRewardedLoader(boolean precache) {
        return new VungleRewardedLoader(this).build(precache);
    }

    @Override
    public VideoAdLoader createVideoLoader(boolean precache) {
        return new VungleVideoLoader(this).build(precache);
    }

    public static class VungleInfo extends AdNetworkInfo {

        @Override
        public String getName() {
            return "vungle";
        }

        @Override
        public String[] getActivities() {
            return new String[]{
                    "com.vungle.warren.ui.VungleActivity",
                    "com.vungle.warren.ui.VungleWebViewActivity",
                    "com.vungle.warren.ui.VungleFlexViewActivity"
            };
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{
                    "com.vungle.warren.Vungle"
            };
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new VungleAdapter(this);
        }
    }
}
