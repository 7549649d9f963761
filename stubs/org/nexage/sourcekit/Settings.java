// Stand-in for Nexage SourceKit's Settings (the Appodeal fork's mediator version): plain placeholder.
package org.nexage.sourcekit;

public class Settings {
    public static String mediatorVersion;
}
