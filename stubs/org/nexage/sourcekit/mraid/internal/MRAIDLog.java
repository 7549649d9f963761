// Stand-in for Nexage SourceKit's mraid.internal.MRAIDLog: plain placeholder.
package org.nexage.sourcekit.mraid.internal;

public class MRAIDLog {
    public enum LOG_LEVEL {
        verbose, none
    }

    public static void setLoggingLevel(LOG_LEVEL level) {
    }
}
