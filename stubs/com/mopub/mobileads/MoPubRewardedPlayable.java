// Stand-in for the MoPub SDK's MoPubRewardedPlayable: plain placeholder, no ad network.
package com.mopub.mobileads;

public class MoPubRewardedPlayable {
}
