// Stand-in for the Ogury (presage) SDK's UserIdProvider: plain placeholder, no advertising id
// lookup; every device gets the same placeholder id.
package io.presage.util;

import android.content.Context;

public final class UserIdProvider {

    private static UserIdProvider instance;

    public static synchronized UserIdProvider getInstance(Context context) {
        if (instance == null) {
            instance = new UserIdProvider();
        }
        return instance;
    }

    public String getUserId() {
        return "placeholder-user";
    }
}
