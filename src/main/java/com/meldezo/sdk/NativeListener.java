/*
 * Callbacks a native ad request reports to the app: loaded, failed with an AdError, or expired.
 */
package com.meldezo.sdk;

public interface NativeListener {
    void onNativeExpired();

    void onNativeLoaded(NativeAd nativeAd);

    void onNativeFailedToLoad(AdError error);
}
