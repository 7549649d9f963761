// Stand-in for the Appodeal SDK's rewarded video loader of MeldeZoNetwork: hands the load of its ad
// entry to MeldeZo.loadRewardedVideo (the auction at the entry's "url", with the settings
// MeldeZoNetwork builds from the entry) and reports to the listener it is given
// (RewardedVideoController).
// Each load first registers MeldeZo's adapters through MeldeZoNetwork.initializeAdapters.
package com.appodeal.ads.rewarded;

import android.app.Activity;

import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.networks.MeldeZoNetwork;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAd;
import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.MeldeZo;

import java.util.ArrayList;

import org.json.JSONObject;

public class AppodealXRewarded extends VideoAdLoader {
    private FullScreenAd ad;

    public AppodealXRewarded(AdNetworkBase network) {
        super(network);
    }

    @Override
    public void load(Activity activity, JSONObject adEntry, final Listener listener) {
        MeldeZoNetwork network = (MeldeZoNetwork) getNetwork();
        network.initializeAdapters(new ArrayList<JSONObject>(), network.getSupportedAdapters().toArray(new String[0]));
        MeldeZo.loadRewardedVideo(activity, adEntry.optString("url"), network.buildAdList(adEntry),
                new FullScreenAdListener() {
                    @Override
                    public void onFullScreenAdLoaded(FullScreenAd loaded) {
                        ad = loaded;
                        listener.onLoaded(AppodealXRewarded.this);
                    }

                    @Override
                    public void onFullScreenAdFailedToLoad(AdError error) {
                        listener.onFailed(AppodealXRewarded.this);
                    }

                    @Override
                    public void onFullScreenAdFailedToShow(AdError error) {
                        listener.onClosed(AppodealXRewarded.this);
                    }

                    @Override
                    public void onFullScreenAdShown() {
                        listener.onShown(AppodealXRewarded.this);
                    }

                    @Override
                    public void onFullScreenAdClicked() {
                    }

                    @Override
                    public void onFullScreenAdCompleted() {
                        listener.onFinished(AppodealXRewarded.this);
                    }

                    @Override
                    public void onFullScreenAdClosed(boolean finished) {
                        listener.onClosed(AppodealXRewarded.this);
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
