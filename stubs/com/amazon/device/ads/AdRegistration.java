// Stand-in for the Amazon Mobile Ads SDK's AdRegistration: plain placeholder, no ad network.
package com.amazon.device.ads;

public class AdRegistration {
    public static void enableLogging(boolean enable) {
    }
}
