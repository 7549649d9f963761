// Stand-in for the GDPR consent dialog library's GDPRLocation. The stand-in does no location check,
// so it only ever reports IN_EAA_OR_UNKNOWN (everyone is asked).
package com.michaelflisar.gdprdialog;

public enum GDPRLocation {
    IN_EAA_OR_UNKNOWN
}
