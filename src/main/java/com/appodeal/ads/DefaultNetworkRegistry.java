/*
 * Fills the registry inherited from AdNetworkRegistry with every built-in network provider. Both
 * init and a direct registerNetworks call lead to the same path. The emptiness guard means only
 * the first call on an empty registry registers anything. Every call hands back this same
 * instance.
 */
package com.appodeal.ads;

import android.content.Context;
import com.appodeal.ads.networks.AdMobNetwork;
import com.appodeal.ads.networks.AmazonNetwork;
import com.appodeal.ads.networks.AppLovinNetwork;
import com.appodeal.ads.networks.AppNexusNetwork;
import com.appodeal.ads.networks.DebugNetworkAdapter;
import com.appodeal.ads.networks.FacebookNetworkAdapter;
import com.appodeal.ads.networks.FlurryNetworkAdapter;
import com.appodeal.ads.networks.InMobiNetworkAdapter;
import com.appodeal.ads.networks.InnerActiveNetworkAdapter;
import com.appodeal.ads.networks.MeldeZoNetwork;
import com.appodeal.ads.networks.MoPubNetwork;
import com.appodeal.ads.networks.MraidNetworkAdapter;
import com.appodeal.ads.networks.MyTargetNetwork;
import com.appodeal.ads.networks.OpenXNetwork;
import com.appodeal.ads.networks.SmaatoNetwork;
import com.appodeal.ads.networks.StartAppNetwork;
import com.appodeal.ads.networks.YandexNetwork;

/**
 * Fills the inherited adapters collection with the built-in network providers when the registry is
 * set up.
 */
class DefaultNetworkRegistry extends AdNetworkRegistry {

    /**
     * Returns this instance typed as the base registry, so callers going through AdNetworkRegistry
     * can chain on it.
     */
    @Override
    AdNetworkRegistry init(Context context) {
        return registerNetworks(context);
    }

    /**
     * Declared with the subclass return type, so a caller holding a DefaultNetworkRegistry can
     * keep that type.
     */
    DefaultNetworkRegistry registerNetworks(Context context) {
        // Registration runs only while adapters is empty. Once it holds any entry, later calls
        // return this without adding anything. Each provider gets the same context, in the order
        // listed.
        if (adapters.isEmpty()) {
            // A new provider object is built for each register call, so objects are created only
            // on the pass that actually registers.
            register(context, new DebugNetworkAdapter.DebugNetworkInfo());
            register(context, new MeldeZoNetwork.Provider());
            register(context, new AdMobNetwork.Provider());
            register(context, new AmazonNetwork.Provider());
            register(context, new AppLovinNetwork.Provider());
            register(context, new AppNexusNetwork.Provider());
            register(context, new FacebookNetworkAdapter.FacebookNetworkInfo());
            register(context, new FlurryNetworkAdapter.FlurryNetworkInfo());
            register(context, new InMobiNetworkAdapter.InMobiNetworkInfo());
            register(context, new InnerActiveNetworkAdapter.InnerActiveNetworkInfo());
            register(context, new MyTargetNetwork.Factory());
            register(context, new MoPubNetwork.Factory());
            register(context, new MraidNetworkAdapter.MraidNetworkInfo());
            register(context, new OpenXNetwork.OpenXNetworkInfo());
            register(context, new SmaatoNetwork.SmaatoNetworkInfo());
            register(context, new StartAppNetwork.StartAppNetworkInfo());
            register(context, new YandexNetwork.Provider());
        }
        // Returned whether or not the block above ran, so repeat calls are harmless no-ops.
        return this;
    }

}
