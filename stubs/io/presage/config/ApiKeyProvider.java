// Stand-in for the Ogury (presage) SDK's ApiKeyProvider: plain placeholder key, no ad account.
package io.presage.config;

import android.content.Context;

public final class ApiKeyProvider {

    private ApiKeyProvider() {
    }

    public static String getApiKey(Context context) {
        return "placeholder-key";
    }
}
