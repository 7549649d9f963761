// Stand-in for Google Mobile Ads' NativeContentAd (pre-v20 API): plain placeholder ad holding its
// assets.
package com.google.android.gms.ads.formats;

import java.util.List;

public class NativeContentAd extends NativeAd {

    private final CharSequence headline;

    private final CharSequence body;

    private final CharSequence callToAction;

    private final NativeAd.Image logo;

    private final List<NativeAd.Image> images;

    /**
     * Unlike the library's abstract class, this stub is built directly from the assets it is
     * given.
     */
    public NativeContentAd(CharSequence headline, CharSequence body, CharSequence callToAction,
            NativeAd.Image logo, List<NativeAd.Image> images) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.logo = logo;
        this.images = images;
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

    public NativeAd.Image getLogo() {
        return logo;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
