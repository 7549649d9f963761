/*
 * Holds the per-slot state for native loading: the placement, the request the slot currently owns,
 * and the ids of ads already shown, clicked and finished. The controller checks these id lists so
 * each event is sent once per ad. release destroys the owned request. The "debug_native" placement
 * marks a debug slot.
 */
package com.appodeal.ads;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdSlot extends AdRequestBase {
    public int precacheWeight;
    ArrayList<Integer> shownIds = new ArrayList<>();
    ArrayList<Integer> clickedIds = new ArrayList<>();
    ArrayList<Integer> finishedIds = new ArrayList<>();
    NativeAdRequest currentRequest;

    public NativeAdSlot(String placement) {
        this.placement = placement;
    }

    @Override
    boolean isOwner(AdContainer ad) {
        // Ownership is identity: only the exact request object held in currentRequest counts.
        return ad != null && currentRequest != null && currentRequest == ad;
    }

    @Override
    boolean isDebug() {
        return placement.equals("debug_native");
    }

    @Override
    AdContainer getAd() {
        return currentRequest;
    }

    @Override
    void release() {
        if (currentRequest != null) {
            currentRequest.destroy();
        }

        currentRequest = null;
    }

    /**
     * Auto, Video and NoVideo map to "auto", "video" and "static". Any other type leaves typeJson
     * as an empty object.
     */
    void buildTypeJson() {
        try {
            typeJson = new JSONObject();

            if (Native.adType == Native.NativeAdType.Auto) {
                typeJson.put("type", "auto");
            } else {
                if (Native.adType == Native.NativeAdType.Video) {
                    typeJson.put("type", "video");
                } else {
                    if (Native.adType == Native.NativeAdType.NoVideo) {
                        typeJson.put("type", "static");
                    }
                }
            }
        } catch (JSONException ex) {
            Appodeal.log(ex);
        }
    }
}
