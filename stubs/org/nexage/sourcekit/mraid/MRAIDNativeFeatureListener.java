// Stand-in for Nexage SourceKit's mraid.MRAIDNativeFeatureListener (the fork's form): what a
// creative asks of the device.
package org.nexage.sourcekit.mraid;

import android.webkit.WebView;

public interface MRAIDNativeFeatureListener {
    void mraidNativeFeatureCallTel(String url);

    void mraidNativeFeatureCreateCalendarEvent(String eventJSON);

    void mraidNativeFeaturePlayVideo(String url);

    void mraidNativeFeatureOpenBrowser(String url, WebView webView);

    void mraidNativeFeatureStorePicture(String url);

    void mraidNativeFeatureSendSms(String url);
}
