// Stand-in for the Unity Ads SDK's UnityAds: plain placeholder, no ad network.
package com.unity3d.ads;

public class UnityAds {
    public static String getVersion() {
        return "2.3.0";
    }
}
