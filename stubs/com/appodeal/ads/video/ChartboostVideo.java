// Stand-in for the Appodeal SDK's video loader of ChartboostNetwork: plain placeholder, no ad network. Its
// load first sets up the network's SDK through the adapter with the waterfall entry's config.
package com.appodeal.ads.video;

import android.app.Activity;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.networks.ChartboostNetwork;

import org.json.JSONObject;

public class ChartboostVideo extends VideoAdLoader {

    public ChartboostVideo(AdNetworkBase network) {
        super(network);
    }

    @Override
    protected void prepare(Activity activity, JSONObject params) throws Exception {
        ChartboostNetwork network = (ChartboostNetwork) getNetwork();
        network.initializeSdk(activity, params.getString("app_id"), params.getString("app_signature"), network.logLevel);
    }
}
