/*
 * Runnable that tells the controller's listener the controller is ready; it carries nothing but
 * the web interface it reaches the listener through.
 */
package com.ironsource.sdk.controller;

import com.ironsource.sdk.controller.WebViewController.JSInterface;

class ControllerReadyTask implements Runnable {

    final JSInterface webInterface;

    ControllerReadyTask(JSInterface webInterface) {
        this.webInterface = webInterface;
    }

    @Override
    public void run() {
        webInterface.controller.controllerListener.onControllerReady();
    }
}
