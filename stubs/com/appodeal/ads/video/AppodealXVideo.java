// Stand-in for the Appodeal SDK's video loader of MeldeZoNetwork: hands the load of its ad entry to
// MeldeZo.loadInterstitial (the auction at the entry's "url", with the settings MeldeZoNetwork
// builds from the entry) and reports to SkippableVideoManager's controller.
// Each load first registers MeldeZo's adapters through MeldeZoNetwork.initializeAdapters;
// SkippableVideoManager reaches load and show through VideoAdLoader's public load and show.
package com.appodeal.ads.video;

import android.app.Activity;

import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.SkippableVideoController;
import com.appodeal.ads.SkippableVideoManager;
import com.appodeal.ads.networks.MeldeZoNetwork;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAd;
import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.MeldeZo;

import java.util.ArrayList;

import org.json.JSONObject;

public class AppodealXVideo extends VideoAdLoader {
    private FullScreenAd ad;

    public AppodealXVideo(AdNetworkBase network) {
        super(network);
    }

    @Override
    public void load(Activity activity, JSONObject adEntry, final int index, final int requestCount) {
        MeldeZoNetwork network = (MeldeZoNetwork) getNetwork();
        network.initializeAdapters(new ArrayList<JSONObject>(), network.getSupportedAdapters().toArray(new String[0]));
        final SkippableVideoController controller = SkippableVideoManager.getController();
        MeldeZo.loadInterstitial(activity, adEntry.optString("url"), network.buildAdList(adEntry),
                new FullScreenAdListener() {
                    @Override
                    public void onFullScreenAdLoaded(FullScreenAd loaded) {
                        ad = loaded;
                        controller.onLoaded(index, requestCount, AppodealXVideo.this);
                    }

                    @Override
                    public void onFullScreenAdFailedToLoad(AdError error) {
                        controller.onLoadFailed(index, requestCount, AppodealXVideo.this);
                    }

                    @Override
                    public void onFullScreenAdFailedToShow(AdError error) {
                        controller.onClosed(index, AppodealXVideo.this);
                    }

                    @Override
                    public void onFullScreenAdShown() {
                        controller.onShown(index, AppodealXVideo.this);
                    }

                    @Override
                    public void onFullScreenAdClicked() {
                        controller.onClicked(index, AppodealXVideo.this);
                    }

                    @Override
                    public void onFullScreenAdCompleted() {
                    }

                    @Override
                    public void onFullScreenAdClosed(boolean finished) {
                        controller.onClosed(index, AppodealXVideo.this);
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
