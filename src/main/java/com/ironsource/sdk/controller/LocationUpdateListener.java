/*
 * Location listener that, on each location change, builds a success result for callbackId from the
 * new location and sends its string form to the web side as a successful reply.
 */
package com.ironsource.sdk.controller;

import android.location.Location;

import com.ironsource.sdk.controller.WebViewController.JSInterface;

import vendor.ads.location.LocationHelper.ISLocationListener;

class LocationUpdateListener implements ISLocationListener {

    final JSInterface webInterface;
    final String callbackId;

    LocationUpdateListener(JSInterface webInterface, String callbackId) {
        this.webInterface = webInterface;
        this.callbackId = callbackId;
    }

    @Override
    public void onLocationChanged(Location location) {

        // The result object is turned into a string before sending; no error text or extra data
        // goes with it.
        webInterface.controller.sendToWeb(
                webInterface.controller.createLocationSuccessResult(callbackId, location).toString(), true, null, null);
    }
}
