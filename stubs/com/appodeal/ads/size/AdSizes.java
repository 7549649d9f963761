// Stand-in for the Appodeal SDK's size.AdSizes: plain placeholder, no ad server.
package com.appodeal.ads.size;

public class AdSizes {
    public static AdSize defaultSize() {
        return new AdSize(320, 50);
    }
}
