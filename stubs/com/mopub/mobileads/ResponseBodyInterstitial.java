// Stand-in for the MoPub SDK's ResponseBodyInterstitial: plain placeholder, no ad network.
package com.mopub.mobileads;

public class ResponseBodyInterstitial {
}
