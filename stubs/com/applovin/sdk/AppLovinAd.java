// Stand-in for the AppLovin SDK's AppLovinAd: plain placeholder, no ad network.
package com.applovin.sdk;

public interface AppLovinAd {
}
