// Stand-in for the Chartboost SDK's internal response a_2 (its class Model.a, as ChartboostNetwork spells it): plain placeholder, no ad network.
package com.chartboost.sdk.Model;

import org.json.JSONObject;

public class a_2 {
    public JSONObject a;
}
