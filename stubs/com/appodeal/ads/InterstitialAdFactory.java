// Stand-in for the Appodeal SDK's InterstitialAdFactory (an interstitial loader): plain placeholder,
// no ad server.
package com.appodeal.ads;

public class InterstitialAdFactory extends AdContainer {
    public InterstitialAdFactory(AdNetworkBase network) {
        super(network);
    }
}
