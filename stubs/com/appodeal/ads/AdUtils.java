// Stand-in for the Appodeal SDK's AdUtils (consent and user data): plain placeholder, no ad server.
// Consent is the one given to Appodeal.initialize; no location, empty user settings.
package com.appodeal.ads;

import android.content.Context;
import android.location.Location;

public class AdUtils {
    public static boolean isGdprScope() {
        return false;
    }

    public static boolean getConsent() {
        return Appodeal.consent;
    }

    public static boolean hasConsent() {
        return Appodeal.consent;
    }

    public static boolean hasUserConsent() {
        return Appodeal.consent;
    }

    public static boolean hasGdprConsent() {
        return Appodeal.consent;
    }

    public static boolean getGdprConsentAvailable() {
        return false;
    }

    public static boolean shouldRestrictData() {
        return false;
    }

    public static boolean isPrivacyRestricted() {
        return false;
    }

    public static boolean isLocationDisabled() {
        return true;
    }

    public static UserSettings getUserSettings(Context context) {
        return new UserSettings();
    }

    public static Location getLocation(Context context) {
        return null;
    }
}
