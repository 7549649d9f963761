/*
 * Holds one banner's creative and size, builds a preloading MRAIDView in prepare and starts its
 * load. It then waits for MraidBannerListener to call fillContainer once the library reports the
 * view loaded. fillContainer attaches the view so it fills the BannerView and reports success, or
 * reports an internal error when there is no view or it is already attached.
 */
package com.meldezo.mraid;

import android.app.Activity;
import android.widget.FrameLayout;

import com.meldezo.sdk.AdError;
import com.meldezo.sdk.BannerListener;
import com.meldezo.sdk.BannerView;

import org.nexage.sourcekit.mraid.MRAIDView;

public class MraidBanner {

    private BannerView bannerView;
    private String creative;
    private int width, height;
    private BannerListener listener;

    /**
     * Stays null until prepare runs; the listener reads it through getMraidView to anchor the
     * click spinner and browser context.
     */
    MRAIDView mraidView;

    MraidBanner(BannerView bannerView, String creative, int width, int height, BannerListener listener) {
        this.bannerView = bannerView;
        this.creative = creative;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    void prepare(Activity activity) {
        // The same listener object is registered for both view events and native-feature requests,
        // so clicks and load results reach one BannerListener.
        MraidBannerListener mraidBannerListener = new MraidBannerListener(MraidBanner.this, listener);

        mraidView = new MRAIDView.builder(activity, creative, width, height)
                .setListener(mraidBannerListener)
                .setNativeFeatureListener(mraidBannerListener)
                .setPreload(true)
                .build();
        mraidView.load();
    }

    MRAIDView getMraidView() {
        return mraidView;
    }

    void fillContainer() {
        // A view that already has a parent is not re-added; that case, like a null view, is
        // reported as AdError.InternalError instead of a second load.
        if (mraidView != null && mraidView.getParent() == null) {
            mraidView.show();
            bannerView.addView(mraidView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            listener.onBannerLoaded(bannerView);
        } else {
            listener.onBannerFailedToLoad(AdError.InternalError);
        }
    }
}
