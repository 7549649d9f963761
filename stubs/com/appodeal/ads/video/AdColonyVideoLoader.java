// Stand-in for the Appodeal SDK's video loader of AdColonyAdapter: plain placeholder, no ad network. Its
// load first sets up the network's SDK through the adapter with the waterfall entry's config.
package com.appodeal.ads.video;

import android.app.Activity;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.networks.AdColonyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdColonyVideoLoader extends VideoAdLoader {
    public static List<String> zoneIds = new ArrayList<>();

    public AdColonyVideoLoader(AdNetworkBase network) {
        super(network);
    }

    @Override
    protected void prepare(Activity activity, JSONObject params) throws Exception {
        ((AdColonyAdapter) getNetwork()).initialize(activity, params.optString("store", "google"), params.getString("app_id"),
                params.optJSONObject("zones"), params.getString("zone_id"), params.optString("gdpr", null));
    }
}
