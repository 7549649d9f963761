// Stand-in for the Appodeal SDK's utils.FraudDetector: plain placeholder, no ad server. The
// one-letter members are the names SkippableVideoManager calls.
package com.appodeal.ads.utils;

import org.json.JSONObject;

public class FraudDetector {
    public FraudDetector(JSONObject settings) {
    }

    /** Starts watching the ad type. */
    public void a(int adType) {
    }

    /** Takes the main id of the response. */
    public void b(String mainId) {
    }
}
