// Stand-in for the StartApp SDK's SDKAdPreferences: plain placeholder, no ad network.
package com.startapp.android.publish.adsCommon;

public class SDKAdPreferences {
    public enum Gender {
        MALE, FEMALE
    }

    public SDKAdPreferences setGender(Gender gender) {
        return this;
    }

    public SDKAdPreferences setAge(int age) {
        return this;
    }
}
