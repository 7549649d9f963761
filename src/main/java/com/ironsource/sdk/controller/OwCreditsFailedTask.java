/*
 * Reports an offerwall credits failure to the offerwall listener, substituting a fixed apology
 * text when no message was given.
 */
package com.ironsource.sdk.controller;

import com.ironsource.sdk.controller.WebViewController.JSInterface;

class OwCreditsFailedTask implements Runnable {
    final JSInterface webInterface;
    final String message;

    OwCreditsFailedTask(JSInterface webInterface, String message) {
        this.webInterface = webInterface;
        this.message = message;
    }

    @Override
    public void run() {
        String errMessage;

        // Only null is replaced, so the listener never receives null; an empty string passes
        // through as is.
        if(message==null)
            errMessage = "We're sorry, some error occurred. we will investigate it";
        else
            errMessage = message;

        webInterface.controller.offerwallListener.onGetOWCreditsFailed(errMessage);
    }
}
