/*
 * Delivers a credit notification to the listener chosen by the product type name, compared
 * case-insensitively. Rewarded video credits go straight to the rewarded video listener. Offerwall
 * credits are delivered only when isOfferWall is set. If the offerwall listener reports them
 * handled, the timestamp is saved through PreferencesHelper and the outcome is sent back to the
 * web side under callbackId. Any other product type name does nothing.
 */
package com.ironsource.sdk.controller;

import android.text.TextUtils;

import com.ironsource.sdk.controller.WebViewController.JSInterface;
import com.ironsource.sdk.data.SdkEnums.ProductType;

import vendor.ads.core.utils.PreferencesHelper;

class CreditTask implements Runnable {
    final JSInterface webInterface;
    final String productTypeName;
    final String placementName;
    final int credits;
    final boolean isOfferWall;
    final int total;
    final boolean isLast;
    final String timestampKey;
    final String timestampValue;
    final String timestampSignature;
    final String callbackId;

    CreditTask(JSInterface webInterface, String productTypeName,
               String placementName, int credits, boolean isOfferWall, int total, boolean isLast,
               String timestampKey, String timestampValue, String timestampSignature,
               String callbackId) {
        this.webInterface = webInterface;
        this.productTypeName = productTypeName;
        this.placementName = placementName;
        this.credits = credits;
        this.isOfferWall = isOfferWall;
        this.total = total;
        this.isLast = isLast;
        this.timestampKey = timestampKey;
        this.timestampValue = timestampValue;
        this.timestampSignature = timestampSignature;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        // productTypeName must not be null, since equalsIgnoreCase is called on it.
        if (productTypeName.equalsIgnoreCase(ProductType.RewardedVideo.toString())) {

            // Calls the REWARDED Video callback
            webInterface.controller.rewardedVideoListener.onRVAdCredited(placementName, credits);

        } else if (productTypeName.equalsIgnoreCase(ProductType.OfferWall.toString())) {

            // An offerwall product with isOfferWall false delivers nothing to any listener.
            if (isOfferWall) {

                // Calls the offerwall callback
                final boolean callbackHandled = webInterface.controller.offerwallListener.onOWAdCredited(credits,
                        total, isLast);
                // A false return from the listener means no timestamp is saved and no reply is
                // sent.
                if (callbackHandled) {
                    // Without a timestampKey nothing is stored and nothing is sent back
                    if (!TextUtils.isEmpty(timestampKey)) {
                        // The save result picks the reply: true sends success with no message,
                        // false sends failure with an error text, both under the same callbackId.
                        if (PreferencesHelper.getInstance().saveTimeStamp(
                                timestampKey,
                                timestampValue,
                                timestampSignature)) {
                            webInterface.controller.sendToWeb(callbackId,
                                    true, null, null);
                        } else {
                            webInterface.controller.sendToWeb(callbackId,
                                    false, "Time Stamp could not be stored", null);
                        }
                    }
                }
            }
        }
   }
}
