/*
 * Describes the "ogury" ad network to the SDK. The nested info class names the network and lists
 * the activity, class, receiver and service names it expects. It also builds the network object,
 * which in turn builds interstitial loaders only. The info object is handed to the network
 * constructor, so the network and its loaders share that one description. isSupported answers
 * false on every device, and getVersion reports a fixed string.
 */
package com.appodeal.ads.networks;

import android.os.Build;
import android.util.Pair;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.interstitial.OguryInterstitial;

import java.util.ArrayList;
import java.util.List;

public class OguryNetwork extends AdNetworkBase {
    public OguryNetwork(AdNetworkInfo adNetworkInfo) {
        super(adNetworkInfo);
    }

    public static class OguryNetworkInfo extends AdNetworkInfo {
        @Override
        public String getName() {
            return "ogury";
        }

        @Override
        public String[] getActivities() {
            return new String[]{
                    "io.presage.EulaActivity",
                    "io.presage.interstitial.InterstitialActivity",
                    "io.presage.interstitial.InterstitialTransparentActivity",
                    "io.presage.mraid.browser.ShortcutActivity"
            };
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{
                    "io.presage.Presage",
                    "io.presage.interstitial.PresageInterstitial",
                    "io.presage.interstitial.PresageInterstitialCallback"
            };
        }

        @Override
        public String[] getReceivers() {
            return new String[]{
                    "io.presage.receiver.AlarmReceiver",
                    "io.presage.common.profig.schedule.ProfigAlarmReceiver"
            };
        }

        @Override
        public List<Pair<String, Pair<String, String>>> getServices() {
            // Double-brace initialisation creates an anonymous ArrayList subclass, and each entry
            // pairs a service class name with a null second pair.
            return new ArrayList<Pair<String, Pair<String, String>>>() {{
                add(Pair.create("io.presage.PSD", null));
                add(Pair.create("io.presage.common.profig.schedule.ProfigSyncIntentService", null));

                // The job service is listed only from API 21 upward, so an API 19 device gets two
                // entries and an API 21 device gets three.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    add(Pair.create("io.presage.common.profig.schedule.ProfigJobService", null));
                }
            }};
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new OguryNetwork(this);
        }
    }

    @Override
    public String getVersion() {
        return "3.0.13";
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        // A new OguryInterstitial wraps this network on every call, and build(precache) produces
        // the factory; no loader is kept here between calls.
        return new OguryInterstitial(this).build(precache);
    }
}
