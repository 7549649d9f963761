// Stand-in for the Appodeal SDK's video loader of FlurryNetworkAdapter: plain placeholder, no ad network. Its
// load first sets up the network's SDK through the adapter with the waterfall entry's config.
package com.appodeal.ads.video;

import android.app.Activity;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.networks.FlurryNetworkAdapter;
import com.flurry.android.FlurryAgent;

import org.json.JSONObject;

public class FlurryVideoFactory extends VideoAdLoader {

    public FlurryVideoFactory(AdNetworkBase network) {
        super(network);
    }

    @Override
    protected void prepare(Activity activity, JSONObject params) throws Exception {
        ((FlurryNetworkAdapter) getNetwork()).startFlurrySession(new FlurryAgent.Builder(), params.getString("api_key"), activity);
    }
}
