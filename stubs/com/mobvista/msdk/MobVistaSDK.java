// Stand-in for the Mobvista SDK's MobVistaSDK: plain placeholder, no ad network.
package com.mobvista.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobVistaSDK {
    public Map<String, String> getMVConfigurationMap(String appId, String appKey) {
        return new HashMap<>();
    }

    public void init(Map<String, String> configuration, Context context) {
    }

    public void setUserPrivateInfoType(Context context, String key, int status) {
    }

    public void reportUser(MobVistaUser user) {
    }
}
