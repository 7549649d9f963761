/*
 * Runnable that forwards an event notification, with its placement and JSON data, to the listener
 * for its product type. Interstitial and rewarded video use the controller's per-type listener and
 * skip the call when none is set. Offerwall uses offerwallListener and does not pass adParams. Any
 * other type is ignored.
 */
package com.ironsource.sdk.controller;

import com.ironsource.sdk.controller.WebViewController.JSInterface;
import com.ironsource.sdk.data.SdkEnums.ProductType;

import org.json.JSONObject;

import vendor.ads.core.listeners.ad.AdEventListener;

class EventNotificationTask implements Runnable {
    final JSInterface webInterface;
    final ProductType productType;
    final String adParams;
    final String placement;
    final JSONObject eventData;

    /**
     * All fields are final and set once here, so the task holds fixed references to what it was
     * built with.
     */
    EventNotificationTask(JSInterface webInterface, ProductType productType, String adParams, String placement, JSONObject eventData) {
        this.webInterface = webInterface;
        this.productType = productType;
        this.adParams = adParams;
        this.placement = placement;
        this.eventData = eventData;
    }

    @Override
    public void run() {
        if (productType == ProductType.Interstitial || productType == ProductType.RewardedVideo) {
            AdEventListener adEventListener = webInterface.controller.getAdEventListener(productType);
            if (adEventListener != null) {
                adEventListener.onEventNotificationReceived(productType, adParams, placement, eventData);
            }
        } else if (productType == ProductType.OfferWall) {
            webInterface.controller.offerwallListener.onOfferwallEventNotificationReceived(placement, eventData);
        }
    }
}
