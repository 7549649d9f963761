// Stand-in for the Mobvista SDK's MobVistaSDK: plain placeholder, no ad network.
package com.mobvista.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobVistaSDK {
    /** The configuration init was given. */
    public Map<String, String> configuration;

    public Map<String, String> getMVConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context) {
        this.configuration = configuration;
    }

    public void setUserPrivateInfoType(Context context, String key, int status) {
    }

    public void reportUser(MobVistaUser user) {
    }
}
