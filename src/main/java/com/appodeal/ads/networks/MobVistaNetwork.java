/*
 * Connects the MobVista SDK to the AdNetworkBase contract. The nested Factory names the network,
 * lists its activities, required classes and service, and builds the instance, while the
 * create*Loader methods hand the interstitial, native, rewarded and video formats to their
 * loaders. initialize starts the SDK with the app id and key, then passes privacy choices and,
 * unless age restriction is on, user targeting data through applyUserData. It must therefore run
 * before ads that depend on those settings.
 */
package com.appodeal.ads.networks;

import android.content.Context;
import android.location.Location;
import android.util.Pair;

import com.appodeal.ads.AdNetworkBase;
import com.appodeal.ads.AdNetworkInfo;
import com.appodeal.ads.AppodealConfig;
import com.appodeal.ads.InterstitialAdFactory;
import com.appodeal.ads.UserSettings;
import com.appodeal.ads.NativeAdRequest;
import com.appodeal.ads.AdUtils;
import com.appodeal.ads.VideoAdFactory;
import com.appodeal.ads.interstitial.MobVistaInterstitialLoader;
import com.appodeal.ads.native_ad.MobVistaNativeLoader;
import com.appodeal.ads.rewarded.MobVistaRewardedLoader;
import com.appodeal.ads.video.MobVistaVideoLoader;
import com.mobvista.msdk.MobVistaConstans;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.MobVistaUser;
import com.mobvista.msdk.out.MobVistaSDKFactory;

import java.util.ArrayList;
import java.util.List;

public class MobVistaNetwork extends AdNetworkBase {

    public MobVistaNetwork(AdNetworkInfo adNetworkInfo) {
        super(adNetworkInfo);
    }

    public void initialize(Context context, String appId, String appKey) {
        // Sets the SDK's static INIT_UA_IN constant to false before init, so the init call already
        // sees the new value.
        MobVistaConstans.INIT_UA_IN = false;
        MobVistaSDK mobVistaSDK = MobVistaSDKFactory.getMobVistaSDK();
        // The application context is passed instead of the caller's context, so an Activity handed
        // in by the caller is not given to the SDK.
        mobVistaSDK.init(mobVistaSDK.getMVConfigurationMap(appId, appKey), context.getApplicationContext());
        applyUserData(context);
    }

    /**
     * Privacy flags are always sent; user details are sent only when age restriction is off.
     */
    private void applyUserData(Context context) {
        // All three authority keys get 0 when privacy is restricted and 1 otherwise, so the SDK
        // always receives the same setting for all three.
        if (AdUtils.isPrivacyRestricted()) {
            MobVistaSDKFactory.getMobVistaSDK().setUserPrivateInfoType(context, "authority_general_data", 0);
            MobVistaSDKFactory.getMobVistaSDK().setUserPrivateInfoType(context, "authority_device_id", 0);
            MobVistaSDKFactory.getMobVistaSDK().setUserPrivateInfoType(context, "authority_gps", 0);
        } else {
            MobVistaSDKFactory.getMobVistaSDK().setUserPrivateInfoType(context, "authority_general_data", 1);
            MobVistaSDKFactory.getMobVistaSDK().setUserPrivateInfoType(context, "authority_device_id", 1);
            MobVistaSDKFactory.getMobVistaSDK().setUserPrivateInfoType(context, "authority_gps", 1);
        }
        if (!AppodealConfig.ageRestricted) {
            MobVistaUser user = new MobVistaUser();
            UserSettings userSettings = AdUtils.getUserSettings(context);
            if (userSettings != null) {
                UserSettings.Gender gender = userSettings.getGender();
                if (gender != null) {
                    // The two known gender values are swapped: 1 is sent as 2 and 2 is sent as 1.
                    // Any other value leaves gender unset.
                    if (gender.getValue() == 1) {
                        user.setGender(2);
                    } else if (gender.getValue() == 2) {
                        user.setGender(1);
                    }
                }

                Integer age = userSettings.getAge();
                // Zero and negative ages are not sent; for example, 0 is dropped and 25 passes
                // through.
                if (age != null && age > 0) {
                    user.setAge(age);
                }

                // A device location takes priority. Stored coordinates are used only when both
                // latitude and longitude are present, and they are narrowed to float.
                Location location = AdUtils.getLocation(context);
                if (location != null) {
                    user.setLat(location.getLatitude());
                    user.setLng(location.getLongitude());
                } else if (userSettings.getLongitude() != null && userSettings.getLatitude() != null) {
                    user.setLat(userSettings.getLatitude().floatValue());
                    user.setLng(userSettings.getLongitude().floatValue());
                }
            }
            // Reported even when no user settings exist; in that case the user object carries none
            // of the fields set above.
            MobVistaSDKFactory.getMobVistaSDK().reportUser(user);
        }
    }

    @Override
    public String getVersion() {
        return "MAL_8.11.3";
    }

    /**
     * Registers this network under the name "mobvista" and builds MobVistaNetwork instances bound
     * to this info object.
     */
    public static class Factory extends AdNetworkInfo {

        @Override
        public String getName() {
            return "mobvista";
        }

        @Override
        public String[] getActivities() {
            return new String[]{"com.mobvista.msdk.activity.MVCommonActivity",
                    "com.mobvista.msdk.out.LoadingActivity",
                    "com.mobvista.msdk.mvjscommon.authority.activity.MVAuthorityActivity",
                    "com.mobvista.msdk.interstitial.view.MVInterstitialActivity",
                    "com.mobvista.msdk.reward.player.MVRewardVideoActivity"};
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.mobvista.msdk.out.MVInterstitialHandler", "com.mobvista.msdk.out.MvNativeHandler", "com.mobvista.msdk.out.MVRewardVideoHandler", "com.mobvista.msdk.interstitialvideo.out.MVInterstitialVideoHandler"};
        }

        @Override
        public List<Pair<String, Pair<String, String>>> getServices() {
            // Declares exactly one SDK service class, paired with a null second element.
            return new ArrayList<Pair<String, Pair<String, String>>>() {{
                add(new Pair<String, Pair<String, String>>("com.mobvista.msdk.shell.MVService", null));
            }};
        }

        @Override
        public AdNetworkBase createNetwork() {
            return new MobVistaNetwork(this);
        }
    }

    @Override
    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return new MobVistaInterstitialLoader(this).build(precache);
    }

    @Override
    public NativeAdRequest createNativeLoader(boolean precache) {
        return new MobVistaNativeLoader(this).build(precache);
    }

    @Override
    public VideoAdFactory createRewardedLoader(boolean precache) {
        return new MobVistaRewardedLoader(this).build(precache);
    }

    @Override
    public VideoAdFactory createVideoLoader(boolean precache) {
        return new MobVistaVideoLoader(this).build(precache);
    }
}
