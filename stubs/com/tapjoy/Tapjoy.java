// Stand-in for the Tapjoy SDK's Tapjoy: plain placeholder, no ad network.
package com.tapjoy;

public class Tapjoy {
    public static String getVersion() {
        return "11.12.2";
    }

    public static void setDebugEnabled(boolean enabled) {
    }
}
