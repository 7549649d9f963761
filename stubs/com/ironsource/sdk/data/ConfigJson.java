// Stand-in for the ironSource SDK's ConfigJson: a JSON object passed between the web page and
// the controller.
package com.ironsource.sdk.data;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigJson extends JSONObject {

    public ConfigJson() {
    }

    public ConfigJson(String json) throws JSONException {
        super(json);
    }
}
