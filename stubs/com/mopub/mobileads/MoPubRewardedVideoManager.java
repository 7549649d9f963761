// Stand-in for the MoPub SDK's MoPubRewardedVideoManager: plain placeholder, no ad network.
package com.mopub.mobileads;

public class MoPubRewardedVideoManager {
}
