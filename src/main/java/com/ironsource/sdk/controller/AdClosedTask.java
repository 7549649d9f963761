/*
 * Runnable that delivers an ad-closed event for one product type. Rewarded video and interstitial
 * go to the controller's listener for that type when one is set, and offerwall goes to the
 * offerwall listener. Other types do nothing.
 */
package com.ironsource.sdk.controller;

import com.ironsource.sdk.controller.WebViewController.JSInterface;
import com.ironsource.sdk.data.SdkEnums.ProductType;

import vendor.ads.core.listeners.ad.AdEventListener;

class AdClosedTask implements Runnable {
    final JSInterface webInterface;
    final ProductType productType;
    final String adParams;

    AdClosedTask(JSInterface webInterface, ProductType productType, String adParams) {
        this.webInterface = webInterface;
        this.productType = productType;
        this.adParams = adParams;
    }

    @Override
    public void run() {
        if (productType == ProductType.RewardedVideo || productType == ProductType.Interstitial) {
            AdEventListener adEventListener = webInterface.controller.getAdEventListener(productType);
            // When no listener is set for the type, the event is dropped without notice.
            if (adEventListener != null)
                adEventListener.onAdClosed(productType, adParams);
        } else if (productType == ProductType.OfferWall) {
            webInterface.controller.offerwallListener.onOWAdClosed();
        }
    }
}
