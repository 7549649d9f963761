/*
 * Sets the controller's WebView to always allow mixed content, so a page loaded over HTTPS may
 * also load resources over HTTP.
 */
package com.ironsource.sdk.controller;

import android.os.Build;
import android.webkit.WebSettings;

import com.ironsource.sdk.controller.WebViewController.JSInterface;

class MixedContentTask implements Runnable {

    final JSInterface webInterface;

    MixedContentTask(JSInterface webInterface) {
        this.webInterface = webInterface;
    }

    @Override
    public void run() {
        // setMixedContentMode exists only from Lollipop on; earlier versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webInterface.controller.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }
}
