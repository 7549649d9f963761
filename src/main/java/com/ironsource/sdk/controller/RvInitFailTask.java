/*
 * Reports a rewarded video initialisation failure. It falls back to a fixed text when message is
 * null, logs the final text at debug level, and calls the rewarded video listener's product-init
 * failure callback with the RewardedVideo type and the placement name.
 */
package com.ironsource.sdk.controller;

import android.util.Log;

import com.ironsource.sdk.controller.WebViewController.JSInterface;
import com.ironsource.sdk.data.SdkEnums.ProductType;

class RvInitFailTask implements Runnable {
    final JSInterface webInterface;
    final String message;
    final String placementName;

    RvInitFailTask(JSInterface webInterface, String message, String placementName) {
        this.webInterface = webInterface;
        this.message = message;
        this.placementName = placementName;
    }

    @Override
    public void run() {
        String errMessage;
        // Only null triggers the fallback; an empty message is passed on as is.
        if(message==null)
            errMessage = "We're sorry, some error occurred. we will investigate it";
        else
            errMessage = message;

        Log.d(webInterface.controller.logTag, "onRVInitFail(message:"+errMessage+")");
          // Calls the RV callback
        webInterface.controller.rewardedVideoListener.onAdProductInitFailed(ProductType.RewardedVideo, placementName, errMessage);

    }
}
