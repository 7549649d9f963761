/*
 * Registers the video ad network adapters into the registry that a video ad manager reads from.
 * init delegates to registerAdapters, which runs nineteen register calls against one context
 * inside a single emptiness check. The full set is added by the first call on an empty registry,
 * and later calls only return it.
 */
package com.appodeal.ads;

import android.content.Context;

import com.appodeal.ads.networks.AdColonyAdapter;
import com.appodeal.ads.networks.AppLovinNetwork;
import com.appodeal.ads.networks.MeldeZoNetwork;
import com.appodeal.ads.networks.ChartboostNetwork;
import com.appodeal.ads.networks.DebugNetworkAdapter;
import com.appodeal.ads.networks.FlurryNetworkAdapter;
import com.appodeal.ads.networks.InMobiNetworkAdapter;
import com.appodeal.ads.networks.MobVistaNetwork;
import com.appodeal.ads.networks.MoPubNetwork;
import com.appodeal.ads.networks.MraidNetworkAdapter;
import com.appodeal.ads.networks.MraidVideoNetworkAdapter;
import com.appodeal.ads.networks.MyTargetNetwork;
import com.appodeal.ads.networks.StartAppNetwork;
import com.appodeal.ads.networks.TapjoyAdapter;
import com.appodeal.ads.networks.UnityAdsAdapter;
import com.appodeal.ads.networks.VastAdapter;
import com.appodeal.ads.networks.VpaidAdapter;
import com.appodeal.ads.networks.VungleAdapter;
import com.appodeal.ads.networks.YandexNetwork;

/**
 * Adapter registry used by SkippableVideoManager. Adapters are looked up by the status string of
 * an ad entry. "debug" is looked up directly by onCacheLoaded.
 */
class VideoNetworkRegistry extends AdNetworkRegistry {
    /**
     * Goes through registerAdapters, so init and a direct call produce the same registry and
     * neither re-adds entries.
     */
    @Override
    AdNetworkRegistry init(final Context context) {
        return this.registerAdapters(context);
    }

    /**
     * Adapters are registered only while adapters is empty. Both initialize and CacheBuilder.debug call
     * this, and a second call returns the same registry without adding duplicates.
     */
    VideoNetworkRegistry registerAdapters(final Context context) {
        // The guard covers all nineteen registrations together: a registry holding any entry,
        // however it got there, gets none of them.
        if (this.adapters.isEmpty()) {
            // The context given here is passed to every register call below; a later call with a
            // different context changes nothing once adapters is non-empty.
            this.register(context, new DebugNetworkAdapter.DebugNetworkInfo());
            this.register(context, new MeldeZoNetwork.Provider());
            this.register(context, new AdColonyAdapter.AdColonyInfo());
            this.register(context, new AppLovinNetwork.Provider());
            this.register(context, new ChartboostNetwork.Provider());
            this.register(context, new FlurryNetworkAdapter.FlurryNetworkInfo());
            this.register(context, new InMobiNetworkAdapter.InMobiNetworkInfo());
            this.register(context, new MyTargetNetwork.Factory());
            this.register(context, new MobVistaNetwork.Factory());
            this.register(context, new MoPubNetwork.Factory());
            this.register(context, new MraidNetworkAdapter.MraidNetworkInfo());
            this.register(context, new MraidVideoNetworkAdapter.MraidVideoNetworkInfo());
            this.register(context, new StartAppNetwork.StartAppNetworkInfo());
            this.register(context, new TapjoyAdapter.TapjoyInfo());
            this.register(context, new UnityAdsAdapter.UnityAdsInfo());
            this.register(context, new VastAdapter.VastInfo());
            this.register(context, new VpaidAdapter.VpaidInfo());
            this.register(context, new VungleAdapter.VungleInfo());
            this.register(context, new YandexNetwork.Provider());
        }
        // Returns the concrete type so callers get a VideoNetworkRegistry back, while init widens
        // it to AdNetworkRegistry.
        return this;
    }
}
