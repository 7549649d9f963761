/*
 * Fills the adapters collection inherited from AdNetworkRegistry with the bundled ad network
 * providers when init is called. registerNetworks registers thirteen providers in a fixed
 * sequence, starting with the debug network, and returns this registry so that init can return it.
 */
package com.appodeal.ads;

import android.content.Context;

import com.appodeal.ads.networks.AdMobNetwork;
import com.appodeal.ads.networks.AmazonNetwork;
import com.appodeal.ads.networks.AppLovinNetwork;
import com.appodeal.ads.networks.MeldeZoNetwork;
import com.appodeal.ads.networks.DebugNetworkAdapter;
import com.appodeal.ads.networks.FacebookNetworkAdapter;
import com.appodeal.ads.networks.InMobiNetworkAdapter;
import com.appodeal.ads.networks.InnerActiveNetworkAdapter;
import com.appodeal.ads.networks.MoPubNetwork;
import com.appodeal.ads.networks.MraidNetworkAdapter;
import com.appodeal.ads.networks.MyTargetNetwork;
import com.appodeal.ads.networks.StartAppNetwork;
import com.appodeal.ads.networks.YandexNetwork;

class NetworkRegistry extends AdNetworkRegistry {
    @Override
    AdNetworkRegistry init(Context context) {
        // Delegates to registerNetworks, whose NetworkRegistry return type is a subtype of the
        // declared AdNetworkRegistry.
        return registerNetworks(context);
    }

    // Registers the bundled networks only once, on the first call
    NetworkRegistry registerNetworks(Context context) {
        // If adapters already holds any entry, whether from an earlier call or from elsewhere, all
        // thirteen registrations are skipped and the registry is returned as it is.
        if (adapters.isEmpty()) {
            // Each provider is passed the same context, in this sequence, with the debug entry
            // first.
            register(context, new DebugNetworkAdapter.DebugNetworkInfo());
            register(context, new MeldeZoNetwork.Provider());
            register(context, new AdMobNetwork.Provider());
            register(context, new AmazonNetwork.Provider());
            register(context, new AppLovinNetwork.Provider());
            register(context, new FacebookNetworkAdapter.FacebookNetworkInfo());
            register(context, new InMobiNetworkAdapter.InMobiNetworkInfo());
            register(context, new InnerActiveNetworkAdapter.InnerActiveNetworkInfo());
            register(context, new MyTargetNetwork.Factory());
            register(context, new MoPubNetwork.Factory());
            register(context, new MraidNetworkAdapter.MraidNetworkInfo());
            register(context, new StartAppNetwork.StartAppNetworkInfo());
            register(context, new YandexNetwork.Provider());
        }
        return this;
    }
}
