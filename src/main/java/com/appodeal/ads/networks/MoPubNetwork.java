/*
 * Adapts the MoPub SDK to the AdNetworkBase contract. The nested Factory names the network and
 * builds an instance, the create*Loader methods hand each ad format to its own loader, and the
 * other methods serve those loaders. SDK start-up is shared across the process through static
 * flags and a listener queue, so initialize may be called many times while only the first call
 * starts the SDK. After start-up the personal-info manager may preload a consent dialog. Only once
 * that preload succeeds can showConsentDialogIfNeeded display the dialog and report back when its
 * activity stops. Several helpers read private SDK fields by reflection to recover tracking URLs
 * and ad responses, and they return null whenever a step fails.
 */
package com.appodeal.ads.networks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerAdFactory;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.MediaAdFactory;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.ReflectionUtils;
import com.appodeal.ads.VideoAdFactory;
import com.appodeal.ads.banner.MoPubBannerLoader;
import com.appodeal.ads.interstitial.MoPubInterstitialLoader;
import com.appodeal.ads.media.MoPubMediaLoader;
import com.appodeal.ads.native_ad.MoPubNativeLoader;
import com.appodeal.ads.rewarded.MoPubRewardedLoader;
import com.appodeal.ads.video.MoPubVideoLoader;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedPlayable;
import com.mopub.mobileads.MoPubRewardedVideo;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.ResponseBodyInterstitial;
import com.mopub.nativeads.NativeAd;
import com.mopub.network.AdResponse;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoPubNetwork extends AdNetworkBase {

    public MoPubNetwork(AdNetworkInfo adNetworkInfo) {
        super(adNetworkInfo);
    }

    /**
     * Wraps one URL in a JSON array for the stats object; a null URL gives an empty array, not one
     * holding null. For example, "u" gives ["u"] and null gives [].
     */
    private JSONArray toJsonArray(String url) {
        JSONArray array = new JSONArray();
        if (url != null) {
            array.put(url);
        }
        return array;
    }

    /**
     * List form of the same wrapper: copies each element in iteration order, and a null list gives
     * an empty array.
     */
    private JSONArray toJsonArray(List<String> urls) {
        JSONArray array = new JSONArray();
        if (urls != null) {
            for (String url : urls) {
                array.put(url);
            }
        }
        return array;
    }

    /**
     * Builds the stats payload with the keys impression_stat, click_stat and appodeal_ecpm. The
     * object is created before the puts, so if a put throws (org.json rejects a NaN or infinite
     * double), the caught exception leaves only the earlier keys in place. For example, a NaN rate
     * yields the two URL arrays without appodeal_ecpm.
     */
    private JSONObject createStatsObject(double rate, JSONArray impressionUrls, JSONArray clickUrls) {
        JSONObject requestDataObject = null;

        try {
            requestDataObject = new JSONObject();
            requestDataObject.put("impression_stat", impressionUrls);
            requestDataObject.put("click_stat", clickUrls);
            requestDataObject.put("appodeal_ecpm", rate);
        } catch (Exception ignored) {
        }

        return requestDataObject;
    }

    /**
     * Reads the interstitial's private banner view by reflection. A failed read is logged and
     * yields null, which the register and unregister helpers then treat as nothing to do.
     */
    private MoPubView getInterstitialView(MoPubInterstitial mopubInterstitial) {
        try {
            return (MoPubView) ReflectionUtils.getFieldValue(mopubInterstitial, "mInterstitialView");
        } catch (Exception e) {
            Appodeal.log(e);
        }
        return null;
    }

    /**
     * Follows interstitial, then private view, then controller, then response, and returns null at
     * the first missing link. Exceptions here are swallowed without logging, unlike in
     * getInterstitialView.
     */
    public AdResponse getAdResponse(MoPubInterstitial mopubInterstitial) {
        if (mopubInterstitial == null) {
            return null;
        }
        try {
            MoPubView moPubView = (MoPubView) ReflectionUtils.getFieldValue(mopubInterstitial, "mInterstitialView");
            if (moPubView == null) {
                return null;
            }
            return getAdResponse(moPubView);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Makes two reflective reads: from the view to its ad view controller, and from the controller
     * to its stored AdResponse. A null view, a null controller or any reflection failure gives
     * null.
     */
    public AdResponse getAdResponse(MoPubView moPubView) {
        if (moPubView == null) {
            return null;
        }
        try {
            Object adViewController = ReflectionUtils.getFieldValue(moPubView, "mAdViewController");
            if (adViewController == null) {
                return null;
            }

            return (AdResponse) ReflectionUtils.getFieldValue(adViewController, "mAdResponse");
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Describes this network to the mediation layer and builds MoPubNetwork instances with itself
     * as their info object.
     */
    public static class Factory extends AdNetworkInfo {

        @Override
        public String getName() {
            return "mopub";
        }

        @Override
        public String[] getActivities() {
            // Fully qualified names of the SDK activities this network reports, including the
            // consent dialog activity that ConsentDialogLifecycleCallbacks watches for.
            return new String[]{"com.mopub.common.privacy.ConsentDialogActivity",
                                "com.mopub.mobileads.MoPubActivity",
                                "com.mopub.common.MoPubBrowser",
                                "com.mopub.mobileads.MraidActivity",
                                "com.mopub.mobileads.MraidVideoPlayerActivity",
                                "com.mopub.mobileads.RewardedMraidActivity"};
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.mopub.mobileads.MoPubView", "com.mopub.nativeads.NativeAd", "com.mopub.mobileads.MoPubInterstitial", "com.mopub.mobileads.MoPubRewardedVideos"};
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new MoPubNetwork(this);
        }
    }

    /**
     * Reads the native ad's impression and click tracker sets by reflection and copies them into
     * arrays in the sets' iteration order. A null set makes the ArrayList copy throw, and the
     * method then returns null rather than a partial object.
     */
    public JSONObject getNativeAdStats(double rate, NativeAd nativeAd) {
        JSONObject requestDataObject = null;

        try {
            Set trackers = (Set) ReflectionUtils.getFieldValue(nativeAd, "mImpressionTrackers", false, 0);
            Set clickTrackers = (Set) ReflectionUtils.getFieldValue(nativeAd, "mClickTrackers", false, 0);
            requestDataObject = createStatsObject(rate, toJsonArray(new ArrayList(trackers)), toJsonArray(new ArrayList(clickTrackers)));
        } catch (Exception ignored) {
        }

        return requestDataObject;
    }

    // Reaches the rewarded ad's response through the SDK's internal manager and custom event
    public JSONObject getRewardedVideoStats(double rate, String adUnitId) {
        try {
            // Reaches the manager through its no-argument static method, looked up by its declared
            // name and made accessible. The manager is then asked for the custom event tied to
            // adUnitId.
            final Method instance = MoPubRewardedVideoManager.class.getDeclaredMethod("a");
            if (instance == null) {
                return null;
            }
            instance.setAccessible(true);
            final Object manager = instance.invoke(null);
            if (manager == null) {
                return null;
            }
            final Method getCustomEvent = manager.getClass().getDeclaredMethod("getCustomEvent", String.class);
            if (getCustomEvent == null) {
                return null;
            }
            getCustomEvent.setAccessible(true);
            final Object customEventObj = getCustomEvent.invoke(manager, adUnitId);
            // Only the two rewarded custom-event classes are handled, and each keeps its
            // interstitial under a different field. Any other type, or null, leaves this null, so
            // the method returns null.
            ResponseBodyInterstitial responseBodyInterstitial = null;
            if (customEventObj instanceof MoPubRewardedVideo) {
                responseBodyInterstitial = (ResponseBodyInterstitial) ReflectionUtils.getFieldValue(customEventObj, "mRewardedVastVideoInterstitial", false, 0);
            } else if (customEventObj instanceof MoPubRewardedPlayable) {
                responseBodyInterstitial = (ResponseBodyInterstitial) ReflectionUtils.getFieldValue(customEventObj, "mRewardedMraidInterstitial", false, 0);
            }
            if (responseBodyInterstitial == null) {
                return null;
            }
            // Takes the interstitial's ad report, then its AdResponse, and builds stats from the
            // single impression and click tracking URLs. Any exception is logged and gives null.
            Object adReport = ReflectionUtils.getFieldValue(responseBodyInterstitial, "mAdReport", true, 2);
            if (adReport == null) {
                return null;
            }
            AdResponse adResponse = (AdResponse) ReflectionUtils.getFieldValue(adReport, "mAdResponse", false, 0);
            if (adResponse == null) {
                return null;
            }

            return buildStats(rate, adResponse.getImpressionTrackingUrl(), adResponse.getClickTrackingUrl());
        } catch (Exception e) {
            Appodeal.log(e);
        }

        return null;
    }

    /**
     * Public single-URL form of the stats payload, used by getRewardedVideoStats; null URLs become
     * empty arrays.
     */
    public JSONObject buildStats(double rate, String impressionUrl, String clickUrl) {
        return createStatsObject(rate, toJsonArray(impressionUrl), toJsonArray(clickUrl));
    }

    @Override
    public String getVersion() {
        return "5.1.0";
    }

    @Override
    public boolean isExternalConsentRequired() {
        return false;
    }

    /**
     * Static, so shared by every MoPubNetwork instance. Holds the listeners waiting for SDK
     * start-up: initialize queues them and the SDK callback drains them once.
     */
    private static List<SdkInitializationListener> initListeners = new ArrayList<>();
    /**
     * True from the first initialize call until the SDK reports completion; while it is true,
     * later callers only queue their listener.
     */
    private static boolean initializing;
    /**
     * Set once the SDK finishes; after that, initialize calls the listener directly without
     * queuing it.
     */
    private static boolean initialized;
    /**
     * Set only by a successful consent dialog preload after initialization, and isConsentRequired
     * stays false until then.
     */
    private static boolean consentDialogLoaded;

    @Override
    public void setLogging(boolean enabled) {
        // Either enables every SDK log level or silences the SDK handler entirely.
        MoPubLog.setSdkHandlerLevel(enabled ? Level.ALL : Level.OFF);
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public BannerAdFactory createBannerLoader(boolean precache) {
        return new MoPubBannerLoader(this).build(precache);
    }

    /**
     * Hands the interstitial's hidden view the given context and registers its screen-state
     * receiver. A null interstitial or an unreadable view makes this a no-op. Pair it with
     * unregisterInterstitial on the same object.
     */
    public void registerInterstitial(Context context, MoPubInterstitial mopubInterstitial) {
        if (mopubInterstitial == null) {
            return;
        }
        MoPubView mopubView = getInterstitialView(mopubInterstitial);
        registerScreenStateReceiver(context, mopubView);
    }

    public void unregisterInterstitial(MoPubInterstitial mopubInterstitial) {
        if (mopubInterstitial == null) {
            return;
        }
        MoPubView mopubView = getInterstitialView(mopubInterstitial);
        unregisterScreenStateReceiver(mopubView);
    }

    /**
     * Writes the view's private context field first and then invokes its private registration
     * method with no arguments, so the registration runs after the new context is in place.
     * Failures are logged, not thrown.
     */
    public void registerScreenStateReceiver(Context context, MoPubView mopubView) {
        if (mopubView == null) {
            return;
        }
        try {
            ReflectionUtils.setFieldValue(mopubView, "mContext", context);
            ReflectionUtils.invokeMethod(mopubView, "registerScreenStateBroadcastReceiver", new Pair[]{});
        } catch (Exception e) {
            Appodeal.log(e);
        }
    }

    /**
     * Counterpart to registerScreenStateReceiver: invokes the view's private unregistration method
     * and logs any failure.
     */
    public void unregisterScreenStateReceiver(MoPubView mopubView) {
        if (mopubView == null) {
            return;
        }
        try {
            ReflectionUtils.invokeMethod(mopubView, "unregisterScreenStateBroadcastReceiver", new Pair[]{});
        } catch (Exception e) {
            Appodeal.log(e);
        }
    }

    /**
     * Handles three cases. If already initialized, the listener is called at once. If start-up is
     * in progress, the listener is queued and called later. Otherwise the listener is queued and
     * the SDK is started. Null listeners are accepted here and skipped when the queue is drained.
     */
    public void initialize(Context context, String appKey, SdkInitializationListener sdkInitializationListener) {
        if (initialized) {
            if (sdkInitializationListener != null) {
                sdkInitializationListener.onInitializationFinished();
            }
            return;
        }
        initListeners.add(sdkInitializationListener);

        if (initializing) {
            return;
        }

        initializing = true;
        MoPub.initializeSdk(context, new SdkConfiguration.Builder(appKey).build(), new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                // The flags are set before the queue is drained. A listener that calls initialize
                // again is therefore answered directly rather than added to the list being
                // iterated.
                initialized = true;
                initializing = false;

                for (SdkInitializationListener listener : initListeners) {
                    if (listener != null) {
                        listener.onInitializationFinished();
                    }
                }
                // Cleared after the loop, so each queued listener is notified exactly once per
                // start-up.
                initListeners.clear();

                PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
                // The dialog is preloaded only when the SDK says it should be shown. Success sets
                // consentDialogLoaded; failure only logs the error code, which leaves consent not
                // required for the rest of the process.
                if (personalInfoManager != null && personalInfoManager.shouldShowConsentDialog()) {
                    personalInfoManager.loadConsentDialog(new ConsentDialogListener() {
                        @Override
                        public void onConsentDialogLoaded() {
                            consentDialogLoaded = true;
                        }

                        @Override
                        public void onConsentDialogLoadFailed(MoPubErrorCode moPubErrorCode) {
                            Appodeal.log(String.format("Mopub consent dialog load failed, reason: %s", moPubErrorCode.toString()));
                        }
                    });
                } else {
                    Appodeal.log("Mopub PersonalInfoManager null or shouldn't show consent dialog");
                }
            }
        });
    }

    // region interstitial ad

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new MoPubInterstitialLoader(this).build(precache);
    }

    // endregion

    // region consent dialog

    public boolean isConsentRequired() {
        // True only when the manager exists, it still wants the dialog, and the preload has
        // finished. shouldShowConsentDialog is re-checked on every call rather than cached.
        PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
        return personalInfoManager != null
                && personalInfoManager.shouldShowConsentDialog()
                && consentDialogLoaded;
    }

    /**
     * Notified once the consent step is over, whether the dialog was shown and then left or
     * skipped entirely.
     */
    public interface ConsentCallback {
        void onComplete();
    }

    /**
     * If consent is required and the SDK reports the dialog as shown, completion is deferred to a
     * lifecycle observer on the Application. In every other case the callback runs at once. The
     * activity is used only to reach its Application, so it must be non-null.
     */
    public void showConsentDialogIfNeeded(Activity activity, ConsentCallback callback) {
        PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
        if (personalInfoManager != null && isConsentRequired() && personalInfoManager.showConsentDialog()) {
            activity.getApplication().registerActivityLifecycleCallbacks(new ConsentDialogLifecycleCallbacks(callback));
        } else {
            callback.onComplete();
        }
    }

    /**
     * Application-wide observer that waits for the consent dialog activity to stop, fires the
     * callback and removes itself. Every other lifecycle event is ignored.
     */
    static class ConsentDialogLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private final ConsentCallback callback;

        ConsentDialogLifecycleCallbacks(ConsentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Compares the stopped activity's local class name with the consent activity's full
            // name. For any other activity nothing happens and the observer stays registered.
            if (activity.getLocalClassName().equals("com.mopub.common.privacy.ConsentDialogActivity")) {
                callback.onComplete();
                // Unregistered right after the callback, so a later stop of that activity cannot
                // fire it a second time.
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    // endregion

    @Override
    public NativeAdRequest createNativeLoader(boolean precache) {
        return new MoPubNativeLoader(this).build(precache);
    }

    @Override
    public MediaAdFactory createMediaLoader(boolean precache) {
        return new MoPubMediaLoader(this).build(precache);
    }

    @Override
    public VideoAdFactory createRewardedLoader(boolean precache) {
        return new MoPubRewardedLoader(this).build(precache);
    }

    @Override
    public VideoAdFactory createVideoLoader(boolean precache) {
        return new MoPubVideoLoader(this).build(precache);
    }
}
