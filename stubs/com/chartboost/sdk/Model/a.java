// Stand-in for the Chartboost SDK's internal response class Model.a: plain placeholder, no ad network.
package com.chartboost.sdk.Model;

import org.json.JSONObject;

public class a {
    public JSONObject a;
}
