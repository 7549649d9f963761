// Stand-in for the MoPub SDK's MoPubLog: plain placeholder, no ad network.
package com.mopub.common.logging;

import java.util.logging.Level;

public class MoPubLog {
    public static void setSdkHandlerLevel(Level level) {
    }
}
