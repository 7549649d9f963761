/*
 * Maps VASTPlayer callbacks one-to-one onto FullScreenAdListener calls for one VastInterstitial.
 * On vastReady it passes that interstitial, which is how the caller gets an object to call show
 * on. Clicks are reported first, and then a browser is opened when a URL is given. A progress bar
 * on the player activity covers the wait.
 */
package com.meldezo.vast;

import android.app.Activity;

import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAdListener;

import org.nexage.sourcekit.util.Utils;
import org.nexage.sourcekit.vast.VASTPlayer;
import org.nexage.sourcekit.vast.activity.VASTActivity;

public class VastInterstitialListener implements VASTPlayer.VASTPlayerListener {

    private VastInterstitial vastInterstitial;
    private FullScreenAdListener adListener;

    VastInterstitialListener(VastInterstitial vastInterstitial, FullScreenAdListener adListener) {
        this.vastInterstitial = vastInterstitial;
        this.adListener = adListener;
    }

    @Override
    public void vastReady() {
        adListener.onFullScreenAdLoaded(vastInterstitial);
    }

    @Override
    public void vastError(int errorCode) {
        // The player's error code is ignored, so every load error is reported as NoFill.
        adListener.onFullScreenAdFailedToLoad(AdError.NoFill);
    }

    @Override
    public void vastShown() {
        adListener.onFullScreenAdShown();
    }

    @Override
    public void vastComplete() {
        adListener.onFullScreenAdCompleted();
    }

    @Override
    public void vastDismiss(boolean finished) {
        adListener.onFullScreenAdClosed(finished);
    }

    @Override
    public void vastClick(final String url, final Activity activity) {
        // The click is reported even when the URL is null; only opening the browser depends on it.
        adListener.onFullScreenAdClicked();
        if (url != null) {
            // The progress bar exists only on VASTActivity, so other activities skip it.
            if (activity instanceof VASTActivity) {
                ((VASTActivity)activity).showProgressBar();
            }
            // The Runnable hides the progress bar that was shown above, again only for a
            // VASTActivity.
            Utils.openBrowser(activity, url, new Runnable() {
                @Override
                public void run() {
                    if (activity != null & activity instanceof VASTActivity) {
                        ((VASTActivity)activity).hideProgressBar();
                    }
                }
            });
        }
    }

}
