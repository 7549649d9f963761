// Stand-in for the Appodeal SDK's AppodealConfig (privacy flags): plain placeholder, no ad server.
package com.appodeal.ads;

public class AppodealConfig {
    public static boolean userDataDisabled;
    public static boolean childDirected;
    public static boolean coppa;
    public static boolean ageRestricted;
    public static boolean restrictUserData;
}
