// Stand-in for the GDPR consent dialog library's GDPRSetup: the networks and privacy-policy link the
// stand-in dialog shows.
package com.michaelflisar.gdprdialog;

public class GDPRSetup {

    final GDPRNetwork[] networks;
    String privacyPolicy;

    public GDPRSetup(GDPRNetwork... networks) {
        this.networks = networks;
    }

    public GDPRSetup withPrivacyPolicy(String link) {
        privacyPolicy = link;
        return this;
    }

    /**
     * Only false, the default, is supported: the stand-in dialog offers no "no consent" answer.
     */
    public GDPRSetup withAllowNoConsent(boolean allowNoConsent) {
        return this;
    }

    /**
     * Accepted and ignored: the stand-in always shows a plain dialog, never a bottom sheet.
     */
    public GDPRSetup withBottomSheet(boolean bottomSheet) {
        return this;
    }
}
