// Stand-in for the Flurry SDK's internal lifecycle manager bn: plain placeholder, no ad network.
package com.flurry.sdk.ads;

import android.app.Application;

public class bn {
    private static final bn instance = new bn();
    /** Its activity lifecycle callbacks, read by name. */
    Application.ActivityLifecycleCallbacks d;

    public static bn a() {
        return instance;
    }
}
