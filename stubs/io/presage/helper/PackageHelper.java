// Stand-in for the Ogury (presage) SDK's PackageHelper: plain placeholder that only keeps the
// package name it is given.
package io.presage.helper;

import android.content.Context;

public class PackageHelper {

    private String packageName;

    public void init(Context context, String packageName) {
        this.packageName = packageName;
    }
}
