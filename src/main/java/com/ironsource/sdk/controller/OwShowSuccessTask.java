/*
 * Runnable that tells the offerwall listener the offerwall was shown, passing the placement name
 * through unchanged.
 */
package com.ironsource.sdk.controller;

import com.ironsource.sdk.controller.WebViewController.JSInterface;

class OwShowSuccessTask implements Runnable {
    final JSInterface webInterface;
    final String placementName;

    OwShowSuccessTask(JSInterface webInterface, String placementName) {
        this.webInterface = webInterface;
        this.placementName = placementName;
    }

    @Override
    public void run() {
        webInterface.controller.offerwallListener.onOWShowSuccess(placementName);
    }
}
