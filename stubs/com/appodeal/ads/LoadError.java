// Stand-in for the Appodeal SDK's LoadError: plain placeholder, no ad server.
package com.appodeal.ads;

public enum LoadError {
    NoFill, TimeoutError, InternalError, InvalidAssets, AdapterNotFound, AdTypeNotSupportedInAdapter;

    public String getReason() {
        return name();
    }
}
