// Stand-in for the Chartboost SDK's internal ad unit c_2 (its class Model.c, as ChartboostNetwork spells it): plain placeholder, no ad network.
package com.chartboost.sdk.Model;

public class c_2 {
    public a_2 p;
}
