// Stand-in for Nexage SourceKit's mraid.internal.MRAIDLog: keeps the level; logs nothing.
package org.nexage.sourcekit.mraid.internal;

public class MRAIDLog {
    public enum LOG_LEVEL {
        verbose, none
    }

    private static LOG_LEVEL level = LOG_LEVEL.none;

    public static void setLoggingLevel(LOG_LEVEL level) {
        MRAIDLog.level = level;
    }
}
