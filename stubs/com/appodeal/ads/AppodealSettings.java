// Stand-in for the Appodeal SDK's AppodealSettings: plain placeholder, no ad server.
package com.appodeal.ads;

public class AppodealSettings {
    public static boolean testing;
}
