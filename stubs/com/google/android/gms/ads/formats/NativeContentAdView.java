// Stand-in for Google Mobile Ads' NativeContentAdView (pre-v20 API): a plain container that holds
// the ad bound to it.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeContentAdView extends FrameLayout {

    private NativeContentAd nativeAd;

    public NativeContentAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeContentAd ad) {
        this.nativeAd = ad;
    }
}
