// Stand-in for the myTarget SDK's MyTargetPrivacy: plain placeholder, no ad network.
package com.my.target.common;

public class MyTargetPrivacy {
    public static void setUserConsent(boolean consent) {
    }

    public static void setUserAgeRestricted(boolean restricted) {
    }
}
