// Stand-in for the ironSource SDK's rewarded video listener: plain placeholder callbacks.
package com.ironsource.sdk.listeners;

import com.ironsource.sdk.data.AdInfo;
import com.ironsource.sdk.data.SdkEnums.ProductType;

public interface RewardedVideoListener {
    void onAdProductInitSuccess(ProductType productType, String placementName, AdInfo adInfo);

    void onAdProductInitFailed(ProductType productType, String placementName, String message);

    void onRVNoAdsAvailable(String placementName);

    void onRVAdCredited(String placementName, int credits);

    void onRVShowFail(String placementName, String message);
}
