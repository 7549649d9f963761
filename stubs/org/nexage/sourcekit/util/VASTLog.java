// Stand-in for Nexage SourceKit's util.VASTLog: plain placeholder.
package org.nexage.sourcekit.util;

public class VASTLog {
    public enum LOG_LEVEL {
        verbose, none
    }

    public static void setLoggingLevel(LOG_LEVEL level) {
    }
}
