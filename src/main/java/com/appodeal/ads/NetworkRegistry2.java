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
class NetworkRegistry2 extends NetworkRegistry3 {
    @Override
    NetworkRegistry3 a(final Context context) {
        return this.registerAdapters(context);
    }

    /**
     * Adapters are registered only while a is empty. Both initialize and CacheBuilder.debug call
     * this, and a second call returns the same registry without adding duplicates.
     */
    NetworkRegistry2 registerAdapters(final Context context) {
        if (this.a.isEmpty()) {
            this.a(context, new DebugNetworkAdapter.DebugNetworkInfo());
            this.a(context, new MeldeZoNetwork.Provider());
            this.a(context, new AdColonyAdapter.AdColonyInfo());
            this.a(context, new AppLovinNetwork.Provider());
            this.a(context, new ChartboostNetwork.Provider());
            this.a(context, new FlurryNetworkAdapter.FlurryNetworkInfo());
            this.a(context, new InMobiNetworkAdapter.InMobiNetworkInfo());
            this.a(context, new MyTargetNetwork.Factory());
            this.a(context, new MobVistaNetwork.Factory());
            this.a(context, new MoPubNetwork.Factory());
            this.a(context, new MraidNetworkAdapter.MraidNetworkInfo());
            this.a(context, new MraidVideoNetworkAdapter.MraidVideoNetworkInfo());
            this.a(context, new StartAppNetwork.StartAppNetworkInfo());
            this.a(context, new TapjoyAdapter.TapjoyInfo());
            this.a(context, new UnityAdsAdapter.UnityAdsInfo());
            this.a(context, new VastAdapter.VastInfo());
            this.a(context, new VpaidAdapter.VpaidInfo());
            this.a(context, new VungleAdapter.VungleInfo());
            this.a(context, new YandexNetwork.Provider());
        }
        return this;
    }
}
