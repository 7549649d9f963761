// Stand-in for the Appodeal SDK's MrecView: plain placeholder, no ad server. An empty frame that
// Appodeal.show(activity, Appodeal.MREC) fills with a grey 300x250dp "Ad" text view.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MrecView extends FrameLayout {

    public MrecView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
