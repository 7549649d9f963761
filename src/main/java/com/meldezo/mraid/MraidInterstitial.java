/*
 * Full-screen ad object handed to the SDK once its creative loads. prepare builds a preloading
 * MRAIDInterstitial wired to a MraidInterstitialListener, which reports load results with this
 * object as the ad. show delegates to MraidActivity together with the rewarded or non-rewarded
 * type. The activity stored through setShowingActivity is what the listener uses for the click
 * progress bar and finishes when the interstitial hides.
 */
package com.meldezo.mraid;

import android.app.Activity;

import com.meldezo.sdk.FullScreenAd;
import com.meldezo.sdk.FullScreenAdListener;

import org.nexage.sourcekit.mraid.MRAIDInterstitial;
import org.nexage.sourcekit.util.Video;

public class MraidInterstitial extends FullScreenAd {

    private String creative;
    private int width, height;
    private FullScreenAdListener listener;

    /**
     * Null until prepare has run; exposed so the showing activity can reach the built
     * interstitial.
     */
    private MRAIDInterstitial mraidInterstitial;

    /**
     * Chooses between the rewarded and non-rewarded presentation and is only passed through to
     * MraidActivity.show.
     */
    private Video.Type type;

    /**
     * Non-null only while an activity is hosting the ad; the listener clears it on hide, so null
     * means nothing is on screen.
     */
    private MraidActivity showingActivity;

    MraidInterstitial(String creative, int width, int height, FullScreenAdListener listener, Video.Type type) {
        this.creative = creative;
        this.width = width;
        this.height = height;
        this.listener = listener;
        this.type = type;
    }

    void prepare(Activity activity) {
        MraidInterstitialListener mraidInterstitialListener = new MraidInterstitialListener(MraidInterstitial.this, listener);

        mraidInterstitial = new MRAIDInterstitial.builder(activity, creative, width, height)
                .setListener(mraidInterstitialListener)
                .setNativeFeatureListener(mraidInterstitialListener)
                .setPreload(true)
                .build();
    }

    FullScreenAdListener getListener() {
        return listener;
    }

    MRAIDInterstitial getMraidInterstitial() {
        return mraidInterstitial;
    }

    @Override
    public void show(Activity activity) {
        MraidActivity.show(activity, this, type);
    }

    MraidActivity getShowingActivity() {
        return showingActivity;
    }

    void setShowingActivity(MraidActivity showingActivity) {
        this.showingActivity = showingActivity;
    }
}
