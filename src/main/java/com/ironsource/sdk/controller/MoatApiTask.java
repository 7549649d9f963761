/*
 * Passes moat data to the controller's moatJsAdapter together with a new callback task and the
 * controller's WebView. The data is first parsed with ConfigJson and turned back into a string.
 * The call is logged first; any exception, including one from parsing, is printed and logged with
 * its message instead of propagating.
 */
package com.ironsource.sdk.controller;

import com.ironsource.sdk.controller.WebViewController.JSInterface;
import com.ironsource.sdk.data.ConfigJson;

import vendor.ads.core.utils.Logger;

class MoatApiTask implements Runnable {

    final JSInterface webInterface;
    final String moatData;

    MoatApiTask(JSInterface webInterface, String moatData) {
        this.webInterface = webInterface;
        this.moatData = moatData;
    }

    @Override
    public void run() {
        try {
            Logger.log(webInterface.controller.logTag, "moatAPI(" + moatData + ")");

            // JSCallbackTask is built as an inner instance of this same webInterface, so callbacks
            // go back through it.
            webInterface.controller.moatJsAdapter.call(new ConfigJson(moatData).toString(), webInterface.new JSCallbackTask(),
                    webInterface.controller.getWebview());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(
                    webInterface.controller.logTag, "moatAPI failed with exception " + e.getMessage()
            );

        }
    }
}
