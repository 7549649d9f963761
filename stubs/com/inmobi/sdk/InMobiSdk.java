// Stand-in for the InMobi SDK's InMobiSdk: plain placeholder, no ad network.
package com.inmobi.sdk;

import android.location.Location;

import org.json.JSONObject;

public class InMobiSdk {
    public enum Gender {
        FEMALE, MALE
    }

    public enum LogLevel {
        NONE, ERROR, DEBUG
    }

    public static String getVersion() {
        return "7.1.0";
    }

    /**
     * Empty here, as are the targeting setters below; the real SDK keeps these values for its ad
     * requests.
     */
    public static void updateGDPRConsent(JSONObject consent) {
    }

    public static void setLocation(Location location) {
    }

    public static void setAge(int age) {
    }

    public static void setInterests(String interests) {
    }

    public static void setGender(Gender gender) {
    }

    public static void setLogLevel(LogLevel level) {
    }
}
