// Stand-in for the Flurry SDK's FlurryAgent: plain placeholder, no ad network.
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {
    private static boolean sessionActive;
    /** The api key the session was built with. */
    public static String apiKey;

    public static String getReleaseVersion() {
        return "11.4.0";
    }

    public static boolean isSessionActive() {
        return sessionActive;
    }

    public static void setReportLocation(boolean report) {
    }

    public static void setGender(byte gender) {
    }

    public static void setAge(int age) {
    }

    public static void onStartSession(Context context) {
        sessionActive = true;
    }

    public static class Builder {
        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public Builder withLogLevel(int level) {
            return this;
        }

        public void build(Context context, String apiKey) {
            FlurryAgent.apiKey = apiKey;
        }
    }
}
