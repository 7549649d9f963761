// Stand-in for the Appodeal SDK's public NativeAd: plain placeholder, no ad server.
package com.appodeal.ads;

import android.graphics.Bitmap;

public interface NativeAd {
    String getTitle();

    String getDescription();

    String getIconUrl();

    String getMainImageUrl();

    Bitmap getIcon();

    Bitmap getImage();

    boolean isPrecache();

    void destroy();
}
