package com.meldezo.sdk;

import android.app.Activity;

/**
 * Ad type with ability to open Fullscreen
 *
 * @see FullScreenAdListener
 */
public abstract class FullScreenAd {

    /**
     * Both are null until the ad has loaded through the internal listener, which sets them from
     * the winning response.
     */
    private String networkName, id;

    public abstract void show(Activity activity);

    /**
     * Gets the ad id for this ad.
     *
     * @return
     */
    public String getAdId() {
        return id;
    }

    /**
     * Retrieves the network name of the received ad from the server.
     *
     * @return
     */
    public String getNetworkName() {
        return networkName;
    }
    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    /**
     * Package-private, so only the SDK sets the id. The network name setter is public.
     */
    void setAdId(String id) {
        this.id = id;
    }

}
