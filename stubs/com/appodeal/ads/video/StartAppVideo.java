// Stand-in for the Appodeal SDK's video loader of StartAppNetwork: plain placeholder, no ad network. Its
// load first sets up the network's SDK through the adapter with the waterfall entry's config.
package com.appodeal.ads.video;

import android.app.Activity;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.networks.StartAppNetwork;

import org.json.JSONObject;

public class StartAppVideo extends VideoAdLoader {

    public StartAppVideo(AdNetworkBase network) {
        super(network);
    }

    @Override
    protected void prepare(Activity activity, JSONObject params) throws Exception {
        ((StartAppNetwork) getNetwork()).initSdk(params.getString("app_id"), activity);
    }
}
