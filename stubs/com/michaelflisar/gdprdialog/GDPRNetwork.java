// Stand-in for the GDPR consent dialog library's GDPRNetwork: an ad network named in the dialog.
package com.michaelflisar.gdprdialog;

public class GDPRNetwork {

    final String name;

    GDPRNetwork(String name) {
        this.name = name;
    }
}
