// Stand-in for the Chartboost SDK's internal ad unit class Model.c: plain placeholder, no ad network.
package com.chartboost.sdk.Model;

public class c {
    public a p;
}
