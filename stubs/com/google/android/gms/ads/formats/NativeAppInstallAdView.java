// Stand-in for Google Mobile Ads' NativeAppInstallAdView (pre-v20 API): a plain container that
// holds the ad bound to it.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAppInstallAdView extends FrameLayout {

    private NativeAppInstallAd nativeAd;

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAppInstallAd ad) {
        this.nativeAd = ad;
    }
}
