package com.meldezo.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Static entry point. Registered adapters live in one static map that every loader shares for the
 * life of the process.
 */
public class MeldeZo {
    private static final String TAG = "MeldeZo";
    private static final String VERSION = "0.0.1";

    /**
     * Maps a "status" name to an adapter class loaded by reflection. A name missing here cannot be
     * registered, even if its class exists.
     */
    static final Map<String, String> supportedAdapters = new HashMap<String, String>() {{
        put("applovin", "com.meldezo.applovin.Applovin");
        put("vast", "com.meldezo.vast.Vast");
        put("mraid", "com.meldezo.mraid.Mraid");
        put("nast", "com.meldezo.nast.Nast");
    }};
    private static Map<String, InternalAdapterInterface> registeredAdapters = new HashMap<String, InternalAdapterInterface>();

    private static boolean isLogEnabled = false;

    /**
     * Returns null for an unknown name or for a class that does not extend
     * InternalAdapterInterface. newInstance needs an accessible no-argument constructor.
     */
    private static InternalAdapterInterface findAdapterByName(String adapterName)
            throws ClassNotFoundException, IllegalAccessException,
            InstantiationException {
        String adapterClassName = supportedAdapters.get(adapterName);
        if (adapterClassName != null) {
            Class supposedAdapterClass = Class.forName(adapterClassName);
            if (InternalAdapterInterface.class.isAssignableFrom(supposedAdapterClass)) {
                return (InternalAdapterInterface) supposedAdapterClass.newInstance();
            }
        }
        return null;
    }


    /**
     * Loads an interstitial {@link FullScreenAd}.
     *
     * @param activity The current {@link Activity}.
     * @param url The auction URL the request is POSTed to.
     * @param extras Extras needed for the ad.
     * @param adRequestListener Listener to be notified of ad requests success and failures.
     */
    public static void loadInterstitial(final Activity activity, final String url, final List<JSONObject> extras, final FullScreenAdListener adRequestListener) {
        new InterstitialAdLoader(activity, extras, adRequestListener).load(url);
    }

    /**
     * Loads a rewarded video {@link FullScreenAd}.
     *
     * @param activity The current {@link Activity}.
     * @param url The auction URL the request is POSTed to.
     * @param extras Extras needed for the ad.
     * @param adRequestListener Listener to be notified of ad requests success and failures.
     */
    public static void loadRewardedVideo(final Activity activity, final String url, final List<JSONObject> extras, final FullScreenAdListener adRequestListener) {
        new RewardedVideoAdLoader(activity, extras, adRequestListener).load(url);
    }

    public static void loadNative(final Activity activity, final String url, final List<JSONObject> extras, final NativeListener adRequestListener) {
        new NativeAdLoader(activity, extras, adRequestListener).load(url);
    }

    /**
     * Must run before any load, or loaders fail with AdaptersNotFound. Each entry is handled on
     * its own: a missing "status" or a throwing adapter is logged, and the remaining entries still
     * register.
     */
    public static void initialize(Context context, List<JSONObject> adapterSettings) {
        for (JSONObject settings : adapterSettings) {
            try {
                registerAdapterByName(context, settings.getString("status"), settings);
            } catch (Throwable e) {
                Log.e(TAG, String.format("MeldeZo adapter %s not found", settings.toString()));
            }
        }
    }

    private static void registerAdapterByName(Context context, String adapterName, JSONObject adapterSettings) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException {
        // The first registration for a name wins. Later settings for the same name are ignored,
        // including their initialize call.
        if (!registeredAdapters.containsKey(adapterName)) {
            InternalAdapterInterface adapter = findAdapterByName(adapterName);
            if (adapter != null) {
                // The adapter enters the map only after initialize returns. If initialize throws,
                // the adapter stays unregistered.
                adapter.initialize(context, adapterSettings);
                registeredAdapters.put(adapterName, adapter);
                Log.d(TAG, String.format("Register adapter: %s", adapterName));
            } else {
                Log.d(TAG, String.format("MeldeZo adapter %s not found", adapterName));
            }
        }
    }

    /**
     * Enables or disables logging.
     *
     * @param logging
     */
    public static void setLogging(boolean logging) {
        // Only records the flag; adapters' setLogging is not called from here.
        isLogEnabled = logging;
    }

    /**
     * Returns whether logging is enabled.
     *
     * @return boolean
     */
    public static boolean isLoggingEnabled() {
        return isLogEnabled;
    }

    /**
     * Returns the SDK version.
     *
     * @return String
     */
    public static String getVersion() {
        return VERSION;
    }

    /**
     * Returns the live map, not a copy, and loaders read it directly.
     */
    static Map<String, InternalAdapterInterface> getRegisteredAdapters() {
        return registeredAdapters;
    }

    public static Set<String> getSupportedAdaptersNames() {
        return supportedAdapters.keySet();
    }
}
