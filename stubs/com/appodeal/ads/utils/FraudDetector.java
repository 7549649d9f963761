// Stand-in for the Appodeal SDK's utils.FraudDetector: plain placeholder, no ad server.
package com.appodeal.ads.utils;

import org.json.JSONObject;

public class FraudDetector {
    public FraudDetector(JSONObject settings) {
    }

    /** Starts watching the ad type. */
    public void watch(int adType) {
    }

    /** Takes the main id of the response. */
    public void setMainId(String mainId) {
    }
}
