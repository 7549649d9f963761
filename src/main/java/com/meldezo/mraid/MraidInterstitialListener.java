/*
 * Translates MRAID interstitial callbacks into FullScreenAdListener events for one
 * MraidInterstitial. A load reports the wrapper itself as the ad, so the SDK later calls its show.
 * Show and no-fill map directly. Hide reports the close, then finishes and forgets the hosting
 * activity. A browser-open request counts as a click and, when an activity is showing, keeps a
 * progress bar up until openBrowser's callback runs. The other native features are ignored.
 */
package com.meldezo.mraid;

import android.webkit.WebView;

import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAdListener;

import org.nexage.sourcekit.mraid.MRAIDInterstitial;
import org.nexage.sourcekit.mraid.MRAIDInterstitialListener;
import org.nexage.sourcekit.mraid.MRAIDNativeFeatureListener;
import org.nexage.sourcekit.util.Utils;

public class MraidInterstitialListener implements MRAIDInterstitialListener, MRAIDNativeFeatureListener {

    private FullScreenAdListener fullScreenAdListener;
    private MraidInterstitial mraidInterstitialAd;

    MraidInterstitialListener(MraidInterstitial mraidInterstitialAd, FullScreenAdListener fullScreenAdListener) {
        this.mraidInterstitialAd = mraidInterstitialAd;
        this.fullScreenAdListener = fullScreenAdListener;
    }

    @Override
    public void mraidInterstitialLoaded(MRAIDInterstitial mraidInterstitial) {
        fullScreenAdListener.onFullScreenAdLoaded(mraidInterstitialAd);
    }

    @Override
    public void mraidInterstitialShow(MRAIDInterstitial mraidInterstitial) {
        fullScreenAdListener.onFullScreenAdShown();
    }

    @Override
    public void mraidInterstitialHide(MRAIDInterstitial mraidInterstitial) {
        // The close is reported before the hosting activity is torn down.
        fullScreenAdListener.onFullScreenAdClosed(true);
        if (mraidInterstitialAd.getShowingActivity() != null) {
            // finish plus overridePendingTransition(0, 0) closes the host without an exit
            // animation; the reference is then cleared so later callbacks see no showing activity.
            mraidInterstitialAd.getShowingActivity().finish();
            mraidInterstitialAd.getShowingActivity().overridePendingTransition(0, 0);
            mraidInterstitialAd.setShowingActivity(null);
        }
    }

    @Override
    public void mraidInterstitialNoFill(MRAIDInterstitial mraidInterstitial) {
        fullScreenAdListener.onFullScreenAdFailedToLoad(AdError.NoFill);
    }

    @Override
    public void mraidNativeFeatureCallTel(String url) {
    }

    @Override
    public void mraidNativeFeatureCreateCalendarEvent(String eventJSON) {
    }

    @Override
    public void mraidNativeFeaturePlayVideo(String url) {
    }

    @Override
    public void mraidNativeFeatureOpenBrowser(String url, WebView webView) {
        // The click is reported even when no activity is showing and no browser is opened.
        fullScreenAdListener.onFullScreenAdClicked();
        if (url != null && mraidInterstitialAd.getShowingActivity() != null) {
            if (mraidInterstitialAd.getShowingActivity() != null) {
                mraidInterstitialAd.getShowingActivity().showProgressBar();
            }
            // The application context is passed instead of the activity, so opening the browser is
            // not tied to the ad activity being finished on hide.
            Utils.openBrowser(mraidInterstitialAd.getShowingActivity().getApplicationContext(), url, new Runnable() {
                @Override
                public void run() {
                    // The activity is checked again because hide may have finished and cleared it
                    // before this callback runs.
                    if (mraidInterstitialAd.getShowingActivity() != null) {
                        mraidInterstitialAd.getShowingActivity().hideProgressBar();
                    }
                }
            });
        }
    }

    @Override
    public void mraidNativeFeatureStorePicture(String url) {
    }

    @Override
    public void mraidNativeFeatureSendSms(String url) {
    }
}
