// Stand-in for the Appodeal SDK's BannerAdFactory (a banner loader): plain placeholder, no ad server.
package com.appodeal.ads;

public class BannerAdFactory extends AdContainer {
    public BannerAdFactory(AdNetworkBase network) {
        super(network);
    }
}
