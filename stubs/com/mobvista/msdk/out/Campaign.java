// Stand-in for the Mobvista SDK's Campaign: plain holder of one native ad's assets.
package com.mobvista.msdk.out;

import android.graphics.drawable.Drawable;

public class Campaign {

    private String appName;

    private String appDesc;

    private String adCall;

    private String iconUrl;

    private String imageUrl;

    private Drawable iconDrawable;

    private Drawable bigDrawable;

    private double rating;

    private int type;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Write-only here: the SDK's Campaign also has a getter for this and for the other setter-only
     * fields below.
     */
    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public void setAdCall(String adCall) {
        this.adCall = adCall;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public void setBigDrawable(Drawable bigDrawable) {
        this.bigDrawable = bigDrawable;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setType(int type) {
        this.type = type;
    }
}
