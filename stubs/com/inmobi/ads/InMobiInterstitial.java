// Stand-in for the InMobi SDK's InMobiInterstitial: plain placeholder, no ad network.
package com.inmobi.ads;

public class InMobiInterstitial {
}
