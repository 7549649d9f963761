// Stand-in for the Appodeal SDK's BannerAdFactory (a banner loader): plain placeholder, no ad server.
// Its ad is a grey "Ad" text view.
package com.appodeal.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BannerAdFactory extends AdContainer {
    static final String PLACEHOLDER_TAG = "appodeal_placeholder";

    public BannerAdFactory(AdNetworkBase network) {
        super(network);
    }

    View createView(Context context) {
        return placeholder(context, ViewGroup.LayoutParams.MATCH_PARENT, 50);
    }

    static View placeholder(Context context, int widthDp, int heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView ad = new TextView(context);
        ad.setTag(PLACEHOLDER_TAG);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.LTGRAY);
        int width = widthDp == ViewGroup.LayoutParams.MATCH_PARENT ? widthDp : Math.round(widthDp * density);
        ad.setLayoutParams(new ViewGroup.LayoutParams(width, Math.round(heightDp * density)));
        return ad;
    }

    /** Replaces any earlier placeholder in the view group; false when it is not one. */
    static boolean putInto(View target, View ad) {
        if (!(target instanceof ViewGroup)) {
            return false;
        }
        ViewGroup container = (ViewGroup) target;
        container.removeView(container.findViewWithTag(PLACEHOLDER_TAG));
        container.addView(ad);
        return true;
    }
}
