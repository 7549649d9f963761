// Stand-in for the Appodeal SDK's interstitial loader of MeldeZoNetwork: hands the load of its ad
// entry to MeldeZo.loadInterstitial (the auction at the entry's "url", with the settings
// MeldeZoNetwork builds from the entry) and reports to InterstitialController.
// Each load first registers MeldeZo's adapters through MeldeZoNetwork.initializeAdapters.
package com.appodeal.ads.interstitial;

import android.app.Activity;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.InterstitialController;
import com.appodeal.ads.networks.MeldeZoNetwork;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAd;
import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.MeldeZo;

import java.util.ArrayList;

import org.json.JSONObject;

public class AppodealXInterstitial extends InterstitialAdFactory {
    private FullScreenAd ad;

    public AppodealXInterstitial(AdNetworkBase network) {
        super(network);
    }

    @Override
    public void load(Activity activity, JSONObject adEntry, final int index, final int requestCount) {
        MeldeZoNetwork network = (MeldeZoNetwork) getNetwork();
        network.initializeAdapters(new ArrayList<JSONObject>(), network.getSupportedAdapters().toArray(new String[0]));
        final InterstitialController callbacks = InterstitialController.getInstance();
        MeldeZo.loadInterstitial(activity, adEntry.optString("url"), network.buildAdList(adEntry),
                new FullScreenAdListener() {
                    @Override
                    public void onFullScreenAdLoaded(FullScreenAd loaded) {
                        ad = loaded;
                        callbacks.onLoaded(index, requestCount, AppodealXInterstitial.this);
                    }

                    @Override
                    public void onFullScreenAdFailedToLoad(AdError error) {
                        callbacks.onLoadFailed(index, requestCount, AppodealXInterstitial.this);
                    }

                    @Override
                    public void onFullScreenAdFailedToShow(AdError error) {
                        callbacks.onDismissed(index, AppodealXInterstitial.this);
                    }

                    @Override
                    public void onFullScreenAdShown() {
                        callbacks.onShown(index, AppodealXInterstitial.this);
                    }

                    @Override
                    public void onFullScreenAdClicked() {
                        callbacks.onClicked(index, AppodealXInterstitial.this);
                    }

                    @Override
                    public void onFullScreenAdCompleted() {
                    }

                    @Override
                    public void onFullScreenAdClosed(boolean finished) {
                        callbacks.onDismissed(index, AppodealXInterstitial.this);
                    }

                    @Override
                    public void onFullScreenAdExpired() {
                    }
                });
    }

    @Override
    public void show(Activity activity) {
        ad.show(activity);
    }
}
