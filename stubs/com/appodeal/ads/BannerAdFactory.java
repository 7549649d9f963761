// Stand-in for the Appodeal SDK's BannerAdFactory (a banner loader): plain placeholder, no ad server.
// Its ad is a grey "Ad" text view; it loads at once, and each show puts a new one into the container.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;

public class BannerAdFactory extends AdContainer {
    static final String PLACEHOLDER_TAG = "appodeal_placeholder";
    private BannerCallbacks callbacks;

    public BannerAdFactory(AdNetworkBase network) {
        super(network);
    }

    /** Loads the waterfall entry (adEntry) and reports to callbacks. */
    public void load(Activity activity, JSONObject adEntry, BannerCallbacks callbacks) {
        this.callbacks = callbacks;
        callbacks.onBannerLoaded(50, isPrecache());
    }

    public void show(ViewGroup container) {
        putInto(container, createView(container.getContext()));
        callbacks.onBannerShown();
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

    /** Replaces any earlier placeholder in the container. */
    static void putInto(ViewGroup container, View ad) {
        container.removeView(container.findViewWithTag(PLACEHOLDER_TAG));
        container.addView(ad);
    }
}
