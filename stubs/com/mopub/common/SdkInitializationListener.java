// Stand-in for the MoPub SDK's SdkInitializationListener: plain placeholder, no ad network.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
