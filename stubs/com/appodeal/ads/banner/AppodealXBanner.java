// Stand-in for the Appodeal SDK's banner loader of MeldeZoNetwork: hands the load of its ad entry to
// a MeldeZo BannerView (the auction at the entry's "url", with the settings MeldeZoNetwork builds
// from the entry) and reports to the BannerCallbacks it is given; show puts the banner in a
// container and tracks its impression. BannerManager loads it for a "meldezo" entry.
// Each load first registers MeldeZo's adapters through MeldeZoNetwork.initializeAdapters.
package com.appodeal.ads.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.BannerAdFactory;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.networks.MeldeZoNetwork;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.BannerListener;
import com.meldezo.sdk.BannerView;

import java.util.ArrayList;

import org.json.JSONObject;

public class AppodealXBanner extends BannerAdFactory {
    private BannerView bannerView;
    private BannerCallbacks callbacks;

    public AppodealXBanner(AdNetworkBase network) {
        super(network);
    }

    @Override
    public void load(Activity activity, JSONObject adEntry, final BannerCallbacks callbacks) {
        MeldeZoNetwork network = (MeldeZoNetwork) getNetwork();
        network.initializeAdapters(new ArrayList<JSONObject>(), network.getSupportedAdapters().toArray(new String[0]));
        this.callbacks = callbacks;
        bannerView = new BannerView(activity);
        bannerView.loadAd(adEntry.optString("url"), network.buildAdList(adEntry),
                new BannerListener() {
                    @Override
                    public void onBannerLoaded(BannerView view) {
                        callbacks.onBannerLoaded(view.getBannerHeight(), isPrecache());
                    }

                    @Override
                    public void onBannerFailedToLoad(AdError error) {
                        callbacks.onBannerFailedToLoad();
                    }

                    @Override
                    public void onBannerClicked() {
                        callbacks.onBannerClicked();
                    }

                    @Override
                    public void onBannerExpired() {
                        callbacks.onBannerExpired();
                    }
                });
    }

    /** Moves the banner from the container it was shown in before, if any. */
    @Override
    public void show(ViewGroup container) {
        if (bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        container.addView(bannerView);
        bannerView.trackImpression();
        callbacks.onBannerShown();
    }
}
