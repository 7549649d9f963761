// Stand-in for the ironSource SDK's offerwall listener: plain placeholder callbacks.
package com.ironsource.sdk.listeners;

import org.json.JSONObject;

public interface OfferwallListener {
    /** Returns true when the credit was handled, so the controller confirms it to the page. */
    boolean onOWAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onOfferwallEventNotificationReceived(String placementName, JSONObject eventData);

    void onOWAdClosed();

    void onGetOWCreditsFailed(String message);

    void onOWShowSuccess(String placementName);
}
