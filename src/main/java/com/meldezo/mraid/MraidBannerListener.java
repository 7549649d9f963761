/*
 * Bridges MRAID library callbacks for one banner to the SDK's BannerListener. The load-complete
 * callback defers to MraidBanner.fillContainer, which attaches the view and reports the outcome. A
 * no-fill result becomes AdError.NoFill. A browser-open request counts as a click and opens the
 * URL with a spinner over the banner. Telephone, calendar, video, picture and SMS requests, along
 * with expand and close, are ignored, and every resize request gets false.
 */
package com.meldezo.mraid;

import android.webkit.WebView;

import com.meldezo.sdk.AdError;
import com.meldezo.sdk.BannerListener;

import org.nexage.sourcekit.mraid.MRAIDNativeFeatureListener;
import org.nexage.sourcekit.mraid.MRAIDView;
import org.nexage.sourcekit.mraid.MRAIDViewListener;
import org.nexage.sourcekit.util.Utils;

public class MraidBannerListener implements MRAIDNativeFeatureListener, MRAIDViewListener {

    private BannerListener listener;
    private MraidBanner mraidBanner;

    MraidBannerListener(MraidBanner mraidBanner, BannerListener listener) {
        this.mraidBanner = mraidBanner;
        this.listener = listener;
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
        // The click is reported before the URL and view are checked, so it is counted even when no
        // browser is opened.
        listener.onBannerClicked();
        if (url != null && mraidBanner.getMraidView() != null) {
            // The spinner sits on the MRAID view while the browser opens; the Runnable given to
            // openBrowser is what removes it.
            Utils.addBannerSpinnerView(mraidBanner.getMraidView());
            Utils.openBrowser(mraidBanner.getMraidView().getContext(), url, new Runnable() {
                @Override
                public void run() {
                    // The view is fetched again inside the callback rather than captured, so the
                    // spinner is removed from whatever view the banner holds at that moment.
                    Utils.hideBannerSpinnerView(mraidBanner.getMraidView());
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

    @Override
    public void mraidViewLoaded(MRAIDView view) {
        // Loading success is not reported here; fillContainer decides between onBannerLoaded and
        // an internal-error failure.
        mraidBanner.fillContainer();
    }

    @Override
    public void mraidViewExpand(MRAIDView view) {
    }

    @Override
    public void mraidViewClose(MRAIDView view) {
    }

    @Override
    public boolean mraidViewResize(MRAIDView view, int width, int height, int offsetX, int offsetY) {
        return false;
    }

    @Override
    public void mraidViewNoFill(MRAIDView view) {
        listener.onBannerFailedToLoad(AdError.NoFill);
    }
}
