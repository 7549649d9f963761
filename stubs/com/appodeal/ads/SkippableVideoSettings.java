// Stand-in for the Appodeal SDK's skippable video settings: plain placeholder, no ad server.
package com.appodeal.ads;

class SkippableVideoSettings {
    /** Autocache after initialize. */
    static boolean autoCache = true;

    /** Called when ads are blocked instead of caching. */
    static void onAdsDisabled() {
    }
}
