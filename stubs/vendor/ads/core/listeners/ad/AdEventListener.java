// Stand-in for the ironSource SDK's ad event listener (renamed vendor.ads here): interstitial and
// rewarded video events.
package vendor.ads.core.listeners.ad;

import com.ironsource.sdk.data.SdkEnums.ProductType;

import org.json.JSONObject;

public interface AdEventListener {
    void onEventNotificationReceived(ProductType productType, String adParams, String placementName, JSONObject eventData);

    void onAdClosed(ProductType productType, String adParams);
}
