/*
 * Hands a message string to the controller's listener as a controller event, packaged as a
 * Runnable so it can be posted to whatever thread runs it.
 */
package com.ironsource.sdk.controller;

import com.ironsource.sdk.controller.WebViewController.JSInterface;

class ControllerEventTask implements Runnable {

    final JSInterface webInterface;
    final String message;

    ControllerEventTask(JSInterface webInterface, String message) {
        this.webInterface = webInterface;
        this.message = message;
    }

    @Override
    public void run() {
        webInterface.controller.controllerListener.onControllerEvent(message);
    }
}
