package com.meldezo.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.List;

import org.json.JSONObject;

/**
 * Banner container. It must be created with an Activity context, because loadAd fails otherwise.
 */
public class BannerView extends FrameLayout {

    private EventTracker eventTracker;
    private String networkName, id;
    private int bannerHeight;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Gets the banner height.
     *
     * @return
     */
    public int getBannerHeight() {
        return bannerHeight;
    }

    /**
     * Sets the banner height for this instance.
     *
     */
    public void setBannerHeight(int bannerHeight) {
        // Defaults to 0; this class only stores the value.
        this.bannerHeight = bannerHeight;
    }


    /**
     * Gets the ad id for this view.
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

    void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    void setEventTracker(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    void setAdId(String id) {
        this.id = id;
    }

    /**
     * Tracks an impression through the event tracker, if one is set.
     */
    public void trackImpression() {
        if (eventTracker != null) {
            eventTracker.onImpression();
        }
    }

    public void loadAd(String url, List<JSONObject> extras, BannerListener listener) {
        // A context that merely wraps an Activity does not pass this check. In that case no
        // request is sent and the listener gets InternalError.
        if (getContext() instanceof Activity) {
            new BannerAdLoader((Activity) getContext(), this, extras, listener).load(url);
        } else {
            Log.e("MeldeZo", "You should create BannerView with activity");
            listener.onBannerFailedToLoad(AdError.InternalError);
        }
    }
}
