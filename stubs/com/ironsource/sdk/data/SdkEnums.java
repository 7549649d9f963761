// Stand-in for the ironSource SDK's SdkEnums: the ad product types.
package com.ironsource.sdk.data;

public final class SdkEnums {

    public enum ProductType {
        RewardedVideo,
        OfferWall,
        Interstitial
    }
}
