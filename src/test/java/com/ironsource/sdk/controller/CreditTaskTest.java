/*
 * Checks that a CreditTask run on a fresh WebViewController answers the page only when the
 * offerwall listener accepts the credit. runCredit installs a listener whose onOWAdCredited
 * returns the given flag, runs the task and returns the controller. Each test then reads, through
 * the controller's Robolectric shadow, the last JavaScript it evaluated.
 */
package com.ironsource.sdk.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.ironsource.sdk.listeners.OfferwallListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreditTaskTest {

    @Test
    public void handledCreditIsConfirmedToThePage() {
        WebViewController controller = runCredit(true);
        // The expected reply starts with cb1, the task's last constructor argument, followed by
        // true and two empty strings.
        assertEquals("onNativeResult(\"cb1\",true,\"\",\"\")", shadowOf(controller).getLastEvaluatedJavascript());
    }

    @Test
    public void unhandledCreditIsNotConfirmed() {
        WebViewController controller = runCredit(false);
        // Null means nothing was evaluated at all, so a declined credit sends no reply to the
        // page, not even a negative one.
        assertNull(shadowOf(controller).getLastEvaluatedJavascript());
    }

    private static WebViewController runCredit(final boolean handled) {
        WebViewController controller = new WebViewController(RuntimeEnvironment.getApplication());
        controller.setOfferwallListener(new OfferwallListener() {
            @Override
            public boolean onOWAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                return handled;
            }

            @Override
            public void onOfferwallEventNotificationReceived(String placementName, JSONObject eventData) {
            }

            @Override
            public void onOWAdClosed() {
            }

            @Override
            public void onGetOWCreditsFailed(String message) {
            }

            @Override
            public void onOWShowSuccess(String placementName) {
            }
        });
        // run() is called directly on the test thread and the looper is never idled afterwards, so
        // both tests rely on the reply being evaluated during this call.
        new CreditTask(new WebViewController.JSInterface(controller), "OfferWall", "wall", 5, true, 10, true,
                "ts", "1700000000", "sig", "cb1").run();
        return controller;
    }
}
