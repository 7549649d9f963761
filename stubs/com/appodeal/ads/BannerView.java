// Stand-in for the Appodeal SDK's BannerView: plain placeholder, no ad server. An empty frame that
// Appodeal.show(activity, Appodeal.BANNER_VIEW) fills with a grey "Ad" text view.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
