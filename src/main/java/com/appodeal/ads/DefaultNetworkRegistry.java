package com.appodeal.ads;

import android.content.Context;
import com.appodeal.ads.networks.AdMobNetwork;
import com.appodeal.ads.networks.AmazonNetwork;
import com.appodeal.ads.networks.AppLovinNetwork;
import com.appodeal.ads.networks.AppNexusNetwork;
import com.appodeal.ads.networks.DebugNetworkAdapter;
import com.appodeal.ads.networks.ExchangeNetwork;
import com.appodeal.ads.networks.FacebookNetworkAdapter;
import com.appodeal.ads.networks.FlurryNetworkAdapter;
import com.appodeal.ads.networks.InMobiNetworkAdapter;
import com.appodeal.ads.networks.InnerActiveNetworkAdapter;
import com.appodeal.ads.networks.MoPubNetwork;
import com.appodeal.ads.networks.MraidNetworkAdapter;
import com.appodeal.ads.networks.MyTargetNetwork;
import com.appodeal.ads.networks.OpenXNetwork;
import com.appodeal.ads.networks.SmaatoNetwork;
import com.appodeal.ads.networks.StartAppNetwork;
import com.appodeal.ads.networks.YandexNetwork;

/**
 * Fills the inherited networks collection with the built-in network providers when the registry is
 * set up.
 */
class DefaultNetworkRegistry extends NetworkRegistry {

    @Override
    NetworkRegistry setup(Context context) {
        return registerNetworks(context);
    }

    DefaultNetworkRegistry registerNetworks(Context context) {
        // Registration runs only while networks is empty. Once it holds any entry, later calls
        // return this without adding anything. Each provider gets the same context, in the order
        // listed.
        if (networks.isEmpty()) {
            add(context, new DebugNetworkAdapter.DebugNetworkInfo());
            add(context, new ExchangeNetwork.Provider());
            add(context, new AdMobNetwork.Provider());
            add(context, new AmazonNetwork.Provider());
            add(context, new AppLovinNetwork.Provider());
            add(context, new AppNexusNetwork.Provider());
            add(context, new FacebookNetworkAdapter.FacebookNetworkInfo());
            add(context, new FlurryNetworkAdapter.FlurryNetworkInfo());
            add(context, new InMobiNetworkAdapter.InMobiNetworkInfo());
            add(context, new InnerActiveNetworkAdapter.InnerActiveNetworkInfo());
            add(context, new MyTargetNetwork.Factory());
            add(context, new MoPubNetwork.Factory());
            add(context, new MraidNetworkAdapter.MraidNetworkInfo());
            add(context, new OpenXNetwork.OpenXNetworkInfo());
            add(context, new SmaatoNetwork.SmaatoNetworkInfo());
            add(context, new StartAppNetwork.StartAppNetworkInfo());
            add(context, new YandexNetwork.Provider());
        }
        return this;
    }

}
