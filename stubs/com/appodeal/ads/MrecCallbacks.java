// Stand-in for the Appodeal SDK's MrecCallbacks: plain placeholder, no ad server.
package com.appodeal.ads;

public interface MrecCallbacks {
    void onMrecLoaded(boolean isPrecache);

    void onMrecFailedToLoad();

    void onMrecShown();

    void onMrecClicked();

    void onMrecExpired();
}
