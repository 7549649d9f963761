// Stand-in for the MoPub SDK's MoPub: plain placeholder, no ad network.
package com.mopub.common;

import android.content.Context;

import com.mopub.common.privacy.PersonalInfoManager;

public class MoPub {
    /** The configuration the SDK was initialized with. */
    public static SdkConfiguration configuration;

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        MoPub.configuration = configuration;
        if (listener != null) {
            listener.onInitializationFinished();
        }
    }

    public static PersonalInfoManager getPersonalInformationManager() {
        return null;
    }
}
