// Stand-in for the Appodeal SDK's video loader of MobVistaNetwork: plain placeholder, no ad network. Its
// load first sets up the network's SDK through the adapter with the waterfall entry's config.
package com.appodeal.ads.video;

import android.app.Activity;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdFactory;
import com.appodeal.ads.networks.MobVistaNetwork;

import org.json.JSONObject;

public class MobVistaVideoLoader extends VideoAdFactory {

    public MobVistaVideoLoader(AdNetworkBase network) {
        super(network);
    }

    @Override
    protected void prepare(Activity activity, JSONObject params) throws Exception {
        ((MobVistaNetwork) getNetwork()).initialize(activity, params.getString("app_id"), params.getString("app_key"));
    }
}
