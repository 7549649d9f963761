// Stand-in for Google Mobile Ads' NativeAppInstallAd (pre-v20 API): plain placeholder ad holding
// its assets.
package com.google.android.gms.ads.formats;

import java.util.List;

public class NativeAppInstallAd extends NativeAd {

    private final CharSequence headline;

    private final CharSequence body;

    private final CharSequence callToAction;

    private final NativeAd.Image icon;

    private final List<NativeAd.Image> images;

    private final Double starRating;

    /**
     * Public and concrete here, whereas in the library this class is abstract and the SDK supplies
     * instances through its ad loader.
     */
    public NativeAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction,
            NativeAd.Image icon, List<NativeAd.Image> images, Double starRating) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.images = images;
        this.starRating = starRating;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public CharSequence getBody() {
        return body;
    }

    public CharSequence getCallToAction() {
        return callToAction;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public Double getStarRating() {
        return starRating;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
