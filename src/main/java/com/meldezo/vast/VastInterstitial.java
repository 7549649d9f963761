/*
 * Holds one VAST creative's settings and drives a VASTPlayer for it. load must run before show,
 * because show uses the player that load creates. The same listener object receives both loading
 * and playback events and forwards them to the ad listener.
 */
package com.meldezo.vast;

import android.app.Activity;

import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAd;
import com.meldezo.sdk.FullScreenAdListener;

import org.nexage.sourcekit.util.Video;
import org.nexage.sourcekit.vast.VASTPlayer;

public class VastInterstitial extends FullScreenAd {

    private String creative;
    private int closeTime;
    private boolean autoClose;
    private Video.Type videoType;
    private FullScreenAdListener adListener;

    VASTPlayer vastPlayer;
    VastInterstitialListener vastListener;

    VastInterstitial(String creative, int closeTime, boolean autoClose, Video.Type videoType, FullScreenAdListener adListener) {
        this.creative = creative;
        this.closeTime = closeTime;
        this.autoClose = autoClose;
        this.videoType = videoType;
        this.adListener = adListener;
    }

    void load(Activity activity) {
        vastPlayer = new VASTPlayer(activity);
        vastPlayer.setPrecache(true);
        vastPlayer.setCloseTime(closeTime);
        // The listener is kept in a field so play reuses it. This way load and playback callbacks
        // reach one object that knows this ad.
        vastListener = new VastInterstitialListener(this, adListener);
        vastPlayer.loadVideoWithData(creative, vastListener);
    }

    @Override
    public void show(Activity activity) {
        // Plays only when checkFile reports true; otherwise the caller is told showing failed with
        // InternalError.
        if(vastPlayer.checkFile()) {
            vastPlayer.play(activity, videoType, autoClose, vastListener);
        } else {
            adListener.onFullScreenAdFailedToShow(AdError.InternalError);
        }
    }

}
