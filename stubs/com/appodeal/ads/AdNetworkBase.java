// Stand-in for the Appodeal SDK's AdNetworkBase: plain placeholder, no ad server. A network adapter:
// one create...Loader per ad type (null where the network lacks that type), logging, consent, test
// mode.
package com.appodeal.ads;

public abstract class AdNetworkBase {
    private final AdNetworkInfo info;

    public AdNetworkBase(AdNetworkInfo info) {
        this.info = info;
    }

    public String getName() {
        return info.getName();
    }

    public String getVersion() {
        return "";
    }

    public BannerAdFactory createBannerLoader(boolean precache) {
        return null;
    }

    public InterstitialAdFactory createInterstitialLoader(boolean precache) {
        return null;
    }

    public MediaAdFactory createMediaLoader(boolean precache) {
        return null;
    }

    public NativeAdRequest createNativeLoader(boolean precache) {
        return null;
    }

    public VideoAdLoader createRewardedLoader(boolean precache) {
        return null;
    }

    public VideoAdLoader createVideoLoader(boolean precache) {
        return null;
    }

    public void setLogging(boolean logging) {
    }

    public void setConsent(boolean consent) {
    }

    public boolean hasConsent() {
        return false;
    }

    public void setConsentOverride(boolean consent) {
    }

    public boolean hasConsentOverride() {
        return false;
    }

    public void setGdprConsent(boolean consent) {
    }

    public boolean hasGdprConsent() {
        return false;
    }

    public void setTestMode(boolean testMode) {
    }

    public boolean isTestMode() {
        return false;
    }

    public boolean isExternalConsentRequired() {
        return true;
    }

    public boolean isSupported() {
        return true;
    }

    /**
     * SkippableVideoManager skips a waterfall entry the previous request already holds when this is
     * true.
     */
    public boolean holdsOneAd() {
        return false;
    }
}
