// Stand-in for the MoPub SDK's NativeAd: plain placeholder, no ad network.
package com.mopub.nativeads;

public class NativeAd {
}
