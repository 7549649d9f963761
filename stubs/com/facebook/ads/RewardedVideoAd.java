// Stand-in for the Facebook Audience Network SDK's RewardedVideoAd: plain placeholder, no ad network.
package com.facebook.ads;

public class RewardedVideoAd {
}
