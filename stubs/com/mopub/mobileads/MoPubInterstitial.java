// Stand-in for the MoPub SDK's MoPubInterstitial: plain placeholder, no ad network.
package com.mopub.mobileads;

public class MoPubInterstitial {
}
