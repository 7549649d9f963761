// Stand-in for the myTarget SDK's InterstitialAd: plain placeholder, no ad network.
package com.my.target.ads;

public class InterstitialAd {
}
