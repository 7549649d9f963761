/*
 * Turns off the WebView setting that lets content loaded from file URLs reach other file URLs, on
 * Jelly Bean and later; earlier versions are left unchanged.
 */
package com.ironsource.sdk.controller;

import android.os.Build;

import com.ironsource.sdk.controller.WebViewController.JSInterface;

class DisableFileUrlAccessTask implements Runnable {

    final JSInterface webInterface;

    DisableFileUrlAccessTask(JSInterface webInterface) {
        this.webInterface = webInterface;
    }

    @Override
    public void run() {
        // The setter exists only from Jelly Bean on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                // Exceptions from the settings call are printed and swallowed, so run never
                // throws.
                webInterface.controller.getSettings().setAllowFileAccessFromFileURLs(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
