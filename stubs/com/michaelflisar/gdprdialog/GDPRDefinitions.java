// Stand-in for the GDPR consent dialog library's GDPRDefinitions: the one ad network the app names.
package com.michaelflisar.gdprdialog;

import android.content.Context;

public final class GDPRDefinitions {

    public static final GDPRNetwork APPODEAL = new GDPRNetwork("Appodeal");

    private GDPRDefinitions() {
    }

    /**
     * Nothing to load: the stand-in's network definitions need no resources.
     */
    public static void init(Context context) {
    }
}
