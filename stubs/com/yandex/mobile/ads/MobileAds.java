// Stand-in for the Yandex Mobile Ads SDK's MobileAds: plain placeholder, no ad network.
package com.yandex.mobile.ads;

public class MobileAds {
    public static String getLibraryVersion() {
        return "2.80";
    }

    public static void enableLogging(boolean enable) {
    }
}
