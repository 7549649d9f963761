/*
 * Completes rewarded video initialisation by checking how many ads the AdInfo reports. A positive
 * count is reported as init success with the AdInfo; zero or less is reported as no ads available
 * for the placement. Product types other than rewarded video produce no callback.
 */
package com.ironsource.sdk.controller;

import android.util.Log;

import com.ironsource.sdk.controller.WebViewController.JSInterface;
import com.ironsource.sdk.data.AdInfo;
import com.ironsource.sdk.data.SdkEnums.ProductType;

class RvInitSuccessTask implements Runnable {
    final JSInterface webInterface;
    final AdInfo adInfo;
    final String productTypeName;
    final String placementName;

    RvInitSuccessTask(JSInterface webInterface, AdInfo adInfo, String productTypeName, String placementName) {
        this.webInterface = webInterface;
        this.adInfo = adInfo;
        this.productTypeName = productTypeName;
        this.placementName = placementName;
    }

    @Override
    public void run() {
        // Parsed before the product type check, so a non-numeric count throws
        // NumberFormatException out of run for any product type.
        int adCount = Integer.parseInt(adInfo.getAdCount());
        if (productTypeName.equalsIgnoreCase(ProductType.RewardedVideo.toString())) {
            // For example, a count of "3" reports success, while "0" calls onRVNoAdsAvailable.
            if (adCount > 0) {
                Log.d(webInterface.controller.logTag, "onRVInitSuccess()");
                webInterface.controller.rewardedVideoListener.onAdProductInitSuccess(ProductType.RewardedVideo, placementName, adInfo);
            } else {
                webInterface.controller.rewardedVideoListener.onRVNoAdsAvailable(placementName);
            }
        }
    }
}
