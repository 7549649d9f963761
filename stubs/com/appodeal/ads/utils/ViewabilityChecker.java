// Stand-in for the Appodeal SDK's utils.ViewabilityChecker: plain placeholder, no ad server.
package com.appodeal.ads.utils;

public class ViewabilityChecker {
}
