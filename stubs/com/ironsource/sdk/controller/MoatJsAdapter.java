// Stand-in for the ironSource SDK's Moat bridge: plain placeholder, no viewability service; every
// call answers the page that Moat is not available.
package com.ironsource.sdk.controller;

import android.webkit.WebView;

public class MoatJsAdapter {

    public void call(String params, WebViewController.JSInterface.JSCallbackTask callback, WebView webView) {
        callback.sendMessage(false, "moat is not available", params);
    }
}
