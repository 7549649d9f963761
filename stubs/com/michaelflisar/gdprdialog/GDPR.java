// Stand-in for the GDPR consent dialog library's entry point (com.michaelflisar.gdprdialog.GDPR):
// a small working replacement. It asks once in a plain dialog, keeps the answer in
// SharedPreferences and reports the stored answer on later starts.
package com.michaelflisar.gdprdialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.text.util.Linkify;
import android.widget.TextView;

import com.michaelflisar.gdprdialog.helper.GDPRPreperationData;

public class GDPR {

    private static final GDPR INSTANCE = new GDPR();
    private static final String KEY_CONSENT = "consent";

    private SharedPreferences prefs;

    public static GDPR getInstance() {
        return INSTANCE;
    }

    public GDPR init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("gdpr", Context.MODE_PRIVATE);
        return this;
    }

    /**
     * Reports a stored answer (isNewState false), or asks the activity to request one. There is
     * no location check: everyone is asked.
     */
    public <T extends Activity & IGDPRCallback> void checkIfNeedsToBeShown(T activity, GDPRSetup setup) {
        GDPRConsent consent = GDPRConsent.valueOf(prefs.getString(KEY_CONSENT, GDPRConsent.UNKNOWN.name()));
        if (consent != GDPRConsent.UNKNOWN) {
            activity.onConsentInfoUpdate(new GDPRConsentState(consent), false);
        } else {
            activity.onConsentNeedsToBeRequested(new GDPRPreperationData(GDPRLocation.IN_EAA_OR_UNKNOWN));
        }
    }

    /**
     * Asks in a plain, not cancelable AlertDialog (never a bottom sheet); a tap stores the answer
     * and reports it with isNewState true.
     */
    public <T extends Activity & IGDPRCallback> void showDialog(final T activity, GDPRSetup setup, GDPRLocation location) {
        StringBuilder networks = new StringBuilder();
        for (GDPRNetwork network : setup.networks) {
            networks.append(networks.length() > 0 ? ", " : "").append(network.name);
        }
        String message = "This app is free thanks to ads from " + networks
                + ". May they use your data to show you ads that fit your interests?";
        if (setup.privacyPolicy != null) {
            message += "\n\nPrivacy policy: " + setup.privacyPolicy;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Ads and your data")
                .setMessage(message)
                .setPositiveButton("Yes, personalized ads", (d, which) -> answer(activity, GDPRConsent.PERSONAL_CONSENT))
                .setNegativeButton("No, non-personalized ads", (d, which) -> answer(activity, GDPRConsent.NON_PERSONAL_CONSENT_ONLY))
                .setCancelable(false)
                .show();
        Linkify.addLinks((TextView) dialog.findViewById(android.R.id.message), Linkify.WEB_URLS);
    }

    private <T extends Activity & IGDPRCallback> void answer(T activity, GDPRConsent consent) {
        prefs.edit().putString(KEY_CONSENT, consent.name()).apply();
        activity.onConsentInfoUpdate(new GDPRConsentState(consent), true);
    }

    public interface IGDPRCallback {
        void onConsentInfoUpdate(GDPRConsentState consentState, boolean isNewState);

        void onConsentNeedsToBeRequested(GDPRPreperationData data);
    }
}
