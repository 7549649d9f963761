// Stand-in for the MoPub SDK's MoPubRewardedVideo: plain placeholder, no ad network.
package com.mopub.mobileads;

public class MoPubRewardedVideo {
}
