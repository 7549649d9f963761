// Stand-in for the Appodeal SDK's utils.Log: plain placeholder, no ad server.
package com.appodeal.ads.utils;

public class Log {
    public enum LogLevel {
        none, debug, verbose
    }
}
