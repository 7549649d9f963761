/*
 * Builds the bid-request entry for this adapter's native ads and starts native loading. The
 * settings' id and ecpm go into a nested object, next to a fixed display manager name and version.
 * Loading hands the server-returned ad info to a new NastNative, which reports to the listener.
 */
package com.meldezo.nast;

import android.app.Activity;
import android.util.Log;

import com.meldezo.sdk.InternalAdapterInterface;
import com.meldezo.sdk.NativeListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Nast extends InternalAdapterInterface {
    @Override
    public JSONArray getNativeRequestInfo(JSONObject adapterInfo) {
        // An empty array is returned instead of null when the settings lack id or ecpm, so the
        // caller's concatenation adds nothing for this adapter.
        JSONArray adapterRequestInfo = new JSONArray();
        JSONObject requestInfo = getRequestInfoFromSettings(adapterInfo);
        if (requestInfo != null) {
            adapterRequestInfo.put(requestInfo);
        }
        return adapterRequestInfo;
    }

    @Override
    public void loadNative(Activity activity, final JSONObject adInfo, final NativeListener nativeListener) {
        new NastNative(adInfo, nativeListener).load();
    }

    /**
     * A missing or non-numeric id or ecpm raises JSONException, which is logged and turned into
     * null.
     */
    private JSONObject getRequestInfoFromSettings(JSONObject adapterInfo) {
        try {
            JSONObject requestInfo = new JSONObject();
            requestInfo.put("displaymanager", "nast");
            requestInfo.put("displaymanager_ver", "1.0");

            JSONObject adObject = new JSONObject();
            adObject.put("id", adapterInfo.getString("id"));
            adObject.put("ecpm", adapterInfo.getDouble("ecpm"));
            requestInfo.put("appodeal", adObject);

            return requestInfo;
        } catch (JSONException e) {
            Log.e("Meldezo-Nast", e.getMessage());
            return null;
        }
    }
}
