/*
 * Adapts Flurry to the network base and starts its analytics session. startFlurrySession runs only
 * when no Flurry session is active. It applies the log level chosen earlier by setLogging, and
 * unless COPPA mode is on it passes location reporting and the user's gender and age. It then
 * builds the agent with the API key, starts the session and tells a lifecycle listener, reached by
 * reflection, that the activity is resumed. setLogging must therefore run before the session
 * starts to take effect. The info class returns true from hasCustomInit, and the adapter builds
 * banner, interstitial, native, rewarded and video loaders.
 */
package com.appodeal.ads.networks;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.AdUtils;
import com.appodeal.ads.AppodealConfig;
import com.appodeal.ads.BannerAdFactory;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.UserSettings;
import com.appodeal.ads.banner.FlurryBannerFactory;
import com.appodeal.ads.interstitial.FlurryInterstitialFactory;
import com.appodeal.ads.rewarded.FlurryFullscreenFactory;
import com.appodeal.ads.video.FlurryVideoFactory;
import com.appodeal.ads.native_ad.FlurryNativeFactory;
import com.flurry.android.FlurryAgent;
import com.flurry.sdk.ads.bn;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FlurryNetworkAdapter extends AdNetworkBase {

    /**
     * Zero keeps Flurry logging off. setLogging sets a nonzero level in debug mode.
     */
    private int logLevel = 0;

    public FlurryNetworkAdapter(AdNetworkInfo info) {
        super(info);
    }

    @Override
    public String getVersion() {
        return FlurryAgent.getReleaseVersion();
    }

    /**
     * Copies every key of the JSON object into a string map. A value that getString rejects is
     * skipped, so its key is absent. A null argument gives an empty map.
     */
    public Map<String,String> toMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();

                try {
                    map.put(key, json.getString(key));
                } catch (JSONException ignored) {
                    //ignore
                }

            }
        }
        return map;
    }

    public void startFlurrySession(FlurryAgent.Builder builder, String apiKey, Activity activity) {
        // While a session is active, the call does nothing, so any builder settings passed then
        // are dropped.
        if (!FlurryAgent.isSessionActive()) {
            if (logLevel > 0) {
                builder.withLogEnabled(true).withLogLevel(logLevel);
            }

            if (!AppodealConfig.coppa) {
                // Location reporting is on unless AdUtils reports location as disabled. Under
                // COPPA this call is skipped entirely.
                FlurryAgent.setReportLocation(!AdUtils.isLocationDisabled());
                UserSettings settings = AdUtils.getUserSettings(activity);
                if (settings != null) {
                    UserSettings.Gender gender = settings.getGender();
                    // Flurry receives 0 for FEMALE and 1 for MALE. Any other gender value, or
                    // null, leaves the gender unset.
                    if (gender == UserSettings.Gender.FEMALE) {
                        FlurryAgent.setGender((byte) 0);
                    } else if (gender == UserSettings.Gender.MALE) {
                        FlurryAgent.setGender((byte) 1);
                    }
                    Integer age = settings.getAge();
                    if (age != null) {
                        FlurryAgent.setAge(age);
                    }
                }
            }
            // Both the build and the session start use the application context rather than the
            // activity, so the activity itself is not retained by them.
            builder.build(activity.getApplicationContext(), apiKey);
            FlurryAgent.onStartSession(activity.getApplicationContext());

            // tell Flurry's lifecycle listener that the current activity is already resumed
            try {
                // If the field is missing or holds another type, the exception is logged and
                // swallowed, and the session stays started.
                Field activityCallbackListener = bn.a().getClass().getDeclaredField("d");
                activityCallbackListener.setAccessible(true);
                ((Application.ActivityLifecycleCallbacks)activityCallbackListener.get(bn.a())).onActivityResumed(activity);
            } catch (Exception e) {
                Appodeal.log(e);
            }
        }
    }

    @Override
    public void setLogging(boolean debug) {
        // Log.VERBOSE is positive, so debug mode makes startFlurrySession enable verbose logging.
        // Turning debug off restores 0, which it treats as logging off.
        logLevel = (debug) ? Log.VERBOSE : 0;
    }

    @Override
    public BannerAdFactory createBannerLoader(boolean precache) {
        return new FlurryBannerFactory(this).build(precache);
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new FlurryInterstitialFactory(this).build(precache);
    }

    @Override
    public NativeAdRequest createNativeLoader(boolean precache) {
        return new FlurryNativeFactory(this).build(precache);
    }

    @Override
    public VideoAdLoader createRewardedLoader(boolean precache) {
        return new FlurryFullscreenFactory(this).build(precache);
    }

    @Override
    public VideoAdLoader createVideoLoader(boolean precache) {
        return new FlurryVideoFactory(this).build(precache);
    }

    public static class FlurryNetworkInfo extends AdNetworkInfo {

        @Override
        public String getName() {
            return "flurry";
        }

        @Override
        public String[] getActivities() {
            return new String[]{"com.flurry.android.FlurryFullscreenTakeoverActivity"};
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.flurry.android.ads.FlurryAdBanner", "com.flurry.android.ads.FlurryAdNative",
                    "com.flurry.android.ads.FlurryAdInterstitial", "com.flurry.android.FlurryAgent"};
        }

        @Override
        public boolean hasCustomInit() {
            return true;
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new FlurryNetworkAdapter(this);
        }
    }

}
