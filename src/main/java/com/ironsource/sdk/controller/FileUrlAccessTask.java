/*
 * Sets the WebView's file-URL access from file URLs to the given allowed flag, so callers can
 * switch it either way; it only does so on Jelly Bean and later.
 */
package com.ironsource.sdk.controller;

import android.os.Build;

import com.ironsource.sdk.controller.WebViewController.JSInterface;

class FileUrlAccessTask implements Runnable {

    final JSInterface webInterface;
    final boolean allowed;

    FileUrlAccessTask(JSInterface webInterface, boolean allowed) {
        this.webInterface = webInterface;
        this.allowed = allowed;
    }

    @Override
    public void run() {
        // Below Jelly Bean the call is skipped and the setting stays as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                // Any exception from the settings call is printed and swallowed.
                webInterface.controller.getSettings().setAllowFileAccessFromFileURLs(allowed);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
