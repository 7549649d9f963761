// Stand-in for the Appodeal SDK's utils.PermissionsHelper: plain placeholder, no ad server. Only the
// callback interface that Appodeal.requestAndroidMPermissions answers.
package com.appodeal.ads.utils;

public final class PermissionsHelper {

    private PermissionsHelper() {
    }

    public interface AppodealPermissionCallbacks {
        void writeExternalStorageResponse(int result);

        void accessCoarseLocationResponse(int result);
    }
}
