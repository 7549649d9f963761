/*
 * Connects the AdColony SDK to the mediation layer: it builds loaders for native, rewarded and
 * skippable video ads, configures the SDK once per process with app options, GDPR settings and
 * zone ids, and turns stored user settings into per-request ad options. initialize fills the
 * static zoneIds lists of the native, video and rewarded loaders from the request parameters. The
 * consent flags and the initialized state are static, so every adapter instance shares them. The
 * nested info class names the network, lists its activities and required classes, clears its media
 * cache and creates the adapter.
 */
package com.appodeal.ads.networks;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.AppodealConfig;
import com.appodeal.ads.UserSettings;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.AdUtils;
import com.appodeal.ads.VideoAdLoader;
import com.appodeal.ads.native_ad.AdColonyNativeLoader;
import com.appodeal.ads.rewarded.AdColonyRewardedLoader;
import com.appodeal.ads.utils.FileUtils;
import com.appodeal.ads.video.AdColonyVideoLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdColonyAdapter extends AdNetworkBase {

    /**
     * Set once configure returns; from then on initialize returns at once, even when called with
     * other parameters.
     */
    private static boolean initialized;
    /**
     * True only while AdColony.configure runs, so an initialize call made meanwhile stops before
     * configuring a second time.
     */
    private static boolean configuring;
    /**
     * Static, so a value set through one adapter instance is what every instance reports; the same
     * holds for consentOverride.
     */
    private static boolean consent;
    private static boolean consentOverride;

    public AdColonyAdapter(AdNetworkInfo info) {
        super(info);
    }

    @Override
    public String getVersion() {
        return "3.3.4";
    }

    public void initialize(Activity activity, String originStore, String appId, JSONObject requestParams, String defaultZoneId, String gdpr) {
        if (initialized) {
            return;
        }
        // A non-empty consent string is passed on together with whether the user is in GDPR scope.
        // Without one, users in scope get the consent answer as explicit options, and users out of
        // scope get no GDPR options.
        AdColonyAppOptions colonyAppOptions = new AdColonyAppOptions().setOriginStore(originStore);
        if (!TextUtils.isEmpty(gdpr)) {
            colonyAppOptions.setGDPRConsentString(gdpr);
            colonyAppOptions.setGDPRRequired(AdUtils.isGdprScope());
        } else if (AdUtils.isGdprScope()) {
            colonyAppOptions.setOption("explicit_consent_given", true);
            colonyAppOptions.setOption("consent_response", AdUtils.getConsent());
        }

        try {
            // The app version is optional: if the package lookup fails, the error is logged and
            // configuration goes on without it.
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            colonyAppOptions.setAppVersion(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Appodeal.log(e);
        }

        String[] zoneIds = null;
        // Collect the zone ids of every ad type and register them with the matching loaders.
        if (requestParams != null && requestParams.length() > 0) {
            try {
                ArrayList<String> zonesList = new ArrayList<>();
                @SuppressWarnings("unchecked")
                Iterator<String> it = requestParams.keys();
                // Each key is an ad type mapped to an array of zone ids. Example:
                // {"native":["z1"],"rewarded":["z2","z3"]} adds z1 to the native loader and z2 and
                // z3 to the rewarded loader, and gives zoneIds [z1, z2, z3] in the order keys()
                // returns. Zones under other keys still go to configure. A zone listed twice is
                // added twice.
                while (it.hasNext()) {
                    String key = it.next();
                    JSONArray zones = requestParams.getJSONArray(key);
                    for (int i = 0; i < zones.length(); i++) {
                        if (key.equals("native")) {
                            AdColonyNativeLoader.zoneIds.add(zones.getString(i));
                        }
                        if (key.equals("skippable")) {
                            AdColonyVideoLoader.zoneIds.add(zones.getString(i));
                        }
                        if (key.equals("rewarded")) {
                            AdColonyRewardedLoader.zoneIds.add(zones.getString(i));
                        }
                        zonesList.add(zones.getString(i));
                    }
                }
                zoneIds = zonesList.toArray(new String[zonesList.size()]);
            } catch (Exception e) {
                Appodeal.log(e);
            }

        }
        // Also covers null or empty requestParams, and keys whose arrays are all empty.
        if (zoneIds == null || zoneIds.length == 0) {
            zoneIds = new String[]{defaultZoneId};
        }
        // Checked after the zone lists are filled, so a call made during configuration still adds
        // its zones to the loaders.
        if (configuring) {
            return;
        }
        configuring = true;
        AdColony.configure(activity, colonyAppOptions, appId, zoneIds);
        initialized = true;
        configuring = false;
    }

    @Override
    public NativeAdRequest createNativeLoader(boolean precache) {
        return new AdColonyNativeLoader(this).build(precache);
    }

    @Override
    public VideoAdLoader createRewardedLoader(boolean precache) {
        return new AdColonyRewardedLoader(this).build(precache);
    }

    @Override
    public VideoAdLoader createVideoLoader(boolean precache) {
        return new AdColonyVideoLoader(this).build(precache);
    }

    @Override
    public void setConsent(boolean isConsent) {
        consent = isConsent;
    }

    @Override
    public boolean hasConsent() {
        return consent;
    }

    @Override
    public void setConsentOverride(boolean hasConsent) {
        consentOverride = hasConsent;
    }

    @Override
    public boolean hasConsentOverride() {
        return consentOverride;
    }

    /**
     * Metadata gets age, gender, marital status, interests, zip code and location, each only when
     * present; genders or relations other than the matched values are skipped, and with user data
     * disabled the metadata stays empty.
     */
    public AdColonyAdOptions createAdOptions(Context context) {
        AdColonyUserMetadata metadata = new AdColonyUserMetadata();
        if (!AppodealConfig.userDataDisabled) {
            UserSettings settings = AdUtils.getUserSettings(context);
            if (settings != null) {
                if (settings.getAge() != null) {
                    metadata.setUserAge(settings.getAge());
                }
                UserSettings.Gender gender = settings.getGender();
                if (gender != null) {
                    switch (gender) {
                        case MALE:
                            metadata.setUserGender("male");
                            break;
                        case FEMALE:
                            metadata.setUserGender("female");
                            break;
                    }
                }
                UserSettings.Relation relation = settings.getRelation();
                if (relation != null) {
                    switch (relation) {
                        case MARRIED:
                            metadata.setUserMaritalStatus("married");
                            break;
                        case SINGLE:
                            metadata.setUserMaritalStatus("single");
                            break;
                    }
                }
                String interest = settings.getInterests();
                if (interest != null) {
                    metadata.addUserInterest(interest);
                }
                String zipCode = settings.getZip();
                if (zipCode != null) {
                    metadata.setUserZipCode(zipCode);
                }
            }
            Location location = AdUtils.getLocation(context);
            if (location != null) {
                metadata.setUserLocation(location);
            }

        }
        return new AdColonyAdOptions().setUserMetadata(metadata);
    }

    public static class AdColonyInfo extends AdNetworkInfo {

        /**
         * Deletes the SDK's media and data folders under the app's files directory; if the first
         * deletion throws, the error is logged and the second is skipped.
         */
        public static void clearCache(Activity activity) {
            try {
                FileUtils.delete(new File(activity.getFilesDir(), "adc/media"));
                FileUtils.delete(new File(activity.getFilesDir(), "adc3"));
            } catch (Exception e) {
                Appodeal.log(e);
            }
        }

        @Override
        public String getName() {
            return "adcolony";
        }

        @Override
        public String[] getActivities() {
            return new String[]{
                    "com.adcolony.sdk.AdColonyInterstitialActivity",
                    "com.adcolony.sdk.AdColonyAdViewActivity"
            };
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{
                    "com.adcolony.sdk.AdColonyNativeAdView",
                    "com.adcolony.sdk.AdColonyInterstitial"
            };
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new AdColonyAdapter(this);
        }

    }

}
