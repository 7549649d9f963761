/*
 * Adapts the Google Mobile Ads native loader to the SDK's Adapter interface. init stores a
 * context, ad unit id, ad type and image-URL flag from positional parameters, and it must run
 * before loadAd, which reads them. loadAd registers one callback per requested native format on an
 * AdLoader.Builder and starts the request. Each loaded ad is copied into a CampaignEx, timed
 * through the optional LoadReporter, and handed to the AdapterListener either as a campaign list
 * or inside a Frame. registerView later binds the stored native ad object to a matching Google ad
 * view, choosing the binding by the campaign's subtype.
 */
package com.mobvista.msdk.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.mobvista.msdk.base.common.report.LoadReporter;
import com.mobvista.msdk.base.entity.CampaignEx;
import com.mobvista.msdk.base.utils.SdkLogger;
import com.mobvista.msdk.out.Adapter;
import com.mobvista.msdk.out.AdapterListener;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;

import java.util.ArrayList;
import java.util.List;

public class AdmobAdapter implements Adapter {

    /**
     * Log tag passed to SdkLogger in init and in the loadAd error path.
     */
    public static final String TAG = "a";

    private Context context;
    private String adUnitId;
    private String adType;
    private AdLoader.Builder loaderBuilder;
    private AdLoader adLoader;
    private AdapterListener listener;
    /**
     * Most recently built campaign; each load callback overwrites it, and onAdOpened reports this
     * one as the clicked campaign.
     */
    private CampaignEx campaign;
    private LoadReporter reporter;
    /**
     * Wall-clock millis taken in loadAd, but only when a reporter is set; the load callbacks
     * subtract it to get the reported duration.
     */
    private long startTime;

    /**
     * Forwarded to NativeAdOptions.setReturnUrlsForImageAssets in loadAd; when true, image assets
     * may arrive without drawables, which is why drawables are copied only when non-null.
     */
    private boolean   returnImageUrls = false;

    /**
     * Replaced with a fresh one-element list on every load callback; it is the list given to
     * Frame.setCampaigns in frame mode.
     */
    public List<CampaignEx> campaigns;

    // 0 delivers plain campaigns, 1 delivers them wrapped in a frame
    private int frameMode;

    /**
     * Call before loadAd for timing to work, because loadAd sets startTime and the ad type only
     * when a reporter is already present.
     */
    public final void setReporter(LoadReporter loadReporter) {
        reporter = loadReporter;

    }

    /**
     * Expects params in the order Context, ad unit id String, ad type String, Boolean
     * returnImageUrls. A missing element, a wrong type, or a null Boolean (unboxing) throws inside
     * the inner try and yields false, e.g. init(ctx, "", "both", false) returns false at the
     * empty-id check. Fields assigned before the failing element keep their new values.
     */
    @Override
    public boolean init(Object... params) {
        try {
            // Fails fast when the ads classes cannot be loaded, before any parameter is read.
            if (!isGoogleServiceAvailable()) {
                SdkLogger.info(TAG, "Try to load ad from \"google play service\" but google play service not found.");
                return false;
            }
            try {
                context = (Context) params[0];
                adUnitId = (String) params[1];
                adType = (String) params[2];
                returnImageUrls = (Boolean) params[3];
                if (TextUtils.isEmpty(adUnitId)) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns false only when the ads classes are absent; otherwise it returns true even if
     * building or starting the request throws, and such failures reach the caller only through
     * onError. Results always arrive later through the listener callbacks.
     */
    @Override
    public boolean loadAd(AdapterListener listener) {
        // Stored before the class check so the error path and every later callback can reach the
        // listener through getListener.
        this.listener = listener;
        try {
            try {
                Class.forName("com.google.android.gms.ads.AdLoader");
                Class.forName("com.google.android.gms.ads.formats.NativeCustomTemplateAd");
            } catch (ClassNotFoundException e) {
                if (this.listener != null) {
                    this.listener.onError("ClassNotFound:com.google.android.gms.ads.*, is google play service added to your project?");
                    return false;
                }
                return false;
            }
            // Uses the context and ad unit id stored by init; if init never ran, both are null.
            loaderBuilder = new AdLoader.Builder(context, adUnitId);
            // An empty or null ad type means request both formats.
            if(TextUtils.isEmpty(adType)) {
                adType = "both";
            }

            if (reporter != null) {
                startTime = System.currentTimeMillis();
                // Tags the report with the same type code, 6, that each campaign receives through
                // setType.
                reporter.setAdType(6);
            }
            // "both" registers the app-install and content callbacks on one builder, so whichever
            // format is served fires its matching callback. Any value other than the three handled
            // strings registers no format callback, only the ad listener and options.
            if("both".equals(adType)) {
                loaderBuilder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                        // The error and early return happen only when a listener exists; the
                        // remaining steps assume a non-null ad.
                        if (nativeAppInstallAd == null && getListener() != null) {
                            getListener().onError("admob data error.");
                            return;
                        }
                        if (reporter != null) {
                            // Duration is elapsed milliseconds as a string: with startTime 1000
                            // and the callback at 1350, the reporter gets "350". Result 1 is
                            // recorded on every successful callback.
                            reporter.setLoadDuration((System.currentTimeMillis() - startTime) + "");
                            reporter.setResult(1);
                            reporter.report();
                        }

                        // The local list is typed as Campaign for onAdLoaded, while the field
                        // holds the same single CampaignEx for frame delivery.
                        List<Campaign> campaigns = new ArrayList<Campaign>();
                        AdmobAdapter.this.campaigns = new ArrayList<CampaignEx>();
                        campaign = new CampaignEx();
                        // Only the first image is used; the chained checks cover a null list, an
                        // empty list and a null first element.
                        campaign.setImageUrl(nativeAppInstallAd.getImages() != null && nativeAppInstallAd.getImages().size() != 0 && nativeAppInstallAd.getImages().get(0) != null ? nativeAppInstallAd.getImages().get(0).getUri().toString() : null);
                        campaign.setAdCall(nativeAppInstallAd.getCallToAction() == null ? null : nativeAppInstallAd.getCallToAction().toString());
                        campaign.setIconUrl(nativeAppInstallAd.getIcon()==null||nativeAppInstallAd.getIcon().getUri()==null?null:nativeAppInstallAd.getIcon().getUri().toString());
                        // Drawables are copied only when present, next to the URLs set above.
                        if(nativeAppInstallAd.getIcon()!=null && nativeAppInstallAd.getIcon().getDrawable()!=null){
                            campaign.setIconDrawable(nativeAppInstallAd.getIcon().getDrawable());
                        }
                        if(nativeAppInstallAd.getImages()!=null && nativeAppInstallAd.getImages().size()>0){
                            if(nativeAppInstallAd.getImages().get(0)!=null){
                                if(nativeAppInstallAd.getImages().get(0).getDrawable()!=null){
                                    campaign.setBigDrawable(nativeAppInstallAd.getImages().get(0).getDrawable());
                                }
                            }
                        }
                        campaign.setAppName(nativeAppInstallAd.getHeadline()==null?null:nativeAppInstallAd.getHeadline().toString());
                        campaign.setAppDesc(nativeAppInstallAd.getBody()==null?null:nativeAppInstallAd.getBody().toString());
                        campaign.setType(6);
                        // Keeps the Google ad object on the campaign so registerView can bind it
                        // to a view later.
                        campaign.setNativead(nativeAppInstallAd);
                        campaign.setRating(nativeAppInstallAd.getStarRating());
                        campaign.setTemplate(2);
                        campaigns.add(campaign);
                        AdmobAdapter.this.campaigns.add(campaign);
                        // This subtype is what registerView matches to bind an app-install view,
                        // so it must stay in step with the string checked there.
                        campaign.setSubType("admob_type");
                        if (getListener() != null) {
                            // The frameMode switch yields exactly one delivery per callback; a
                            // value other than 0 or 1 delivers nothing.
                            if(frameMode==0)
                                getListener().onAdLoaded(campaigns);
                            else if(frameMode==1){
                                Frame frame = new Frame();
                                frame.setCampaigns(AdmobAdapter.this.campaigns);
                                frame.setTemplate(2);
                                List<Frame> frames = new ArrayList<Frame>();
                                frames.add(frame);
                                getListener().onFrameAdLoaded(frames);
                            }
                        }
                    }
                });
                loaderBuilder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        // Same guard as the app-install path: the early return happens only when a
                        // listener exists.
                        if (ad == null && getListener() != null) {
                            getListener().onError("admob data error.");
                            return;
                        }

                        if (reporter != null) {
                            reporter.setLoadDuration((System.currentTimeMillis() - startTime) + "");
                            reporter.setResult(1);
                            reporter.report();
                        }

                        List<Campaign> campaigns = new ArrayList<Campaign>();
                        AdmobAdapter.this.campaigns = new ArrayList<CampaignEx>();
                        campaign = new CampaignEx();
                        // The text and URL copies are grouped so that an exception in any of them
                        // is logged and the campaign is still delivered with whatever fields were
                        // already set.
                        try {
                            campaign.setAdCall(ad.getCallToAction() == null ? null : ad.getCallToAction().toString());
                            campaign.setIconUrl(ad.getLogo() == null || ad.getLogo().getUri() == null ? null : ad.getLogo().getUri().toString());
                            campaign.setAppName(ad.getHeadline() == null ? null : ad.getHeadline().toString());
                            campaign.setAppDesc(ad.getBody() == null ? null : ad.getBody().toString());
                            campaign.setImageUrl(ad.getImages() != null && ad.getImages().size() != 0 && ad.getImages().get(0) != null && ad.getImages().get(0).getUri() != null ? ad.getImages().get(0).getUri().toString() : null);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // A content ad has no icon asset, so its logo fills the icon drawable, as
                        // it fills the icon URL above.
                        if(ad.getLogo()!= null && ad.getLogo().getDrawable()!=null){
                            campaign.setIconDrawable(ad.getLogo().getDrawable());
                        }
                        if(ad.getImages()!=null && ad.getImages().size()>0){
                            // Unlike the image URL above, this reads the first image without first
                            // checking that element for null.
                            if(ad.getImages().get(0).getDrawable()!=null){
                                campaign.setBigDrawable(ad.getImages().get(0).getDrawable());
                            }
                        }

                        campaign.setType(6);
                        campaign.setTemplate(2);
                        campaign.setNativead(ad);
                        campaigns.add(campaign);
                        AdmobAdapter.this.campaigns.add(campaign);
                        // Subtype used by registerView to pick the content-ad binding.
                        campaign.setSubType("admob_content");
                        if (getListener() != null) {
                            if(frameMode==0)
                                getListener().onAdLoaded(campaigns);
                            else if(frameMode==1){
                                Frame frame = new Frame();
                                frame.setCampaigns(AdmobAdapter.this.campaigns);
                                List<Frame> frames = new ArrayList<Frame>();
                                frames.add(frame);
                                getListener().onFrameAdLoaded(frames);
                            }
                        }
                    }
                });
            }else if("admob_type".equals(adType)) {
                // Single-format request for app-install ads; the mapping matches the "both"
                // app-install callback, with an extra null check on the image URI.
                loaderBuilder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                        if (nativeAppInstallAd == null && getListener() != null) {
                            getListener().onError("admob data error.");
                            return;
                        }
                        if (reporter != null) {
                            reporter.setLoadDuration((System.currentTimeMillis() - startTime) + "");
                            reporter.setResult(1);
                            reporter.report();
                        }

                        List<Campaign> campaigns = new ArrayList<Campaign>();
                        AdmobAdapter.this.campaigns = new ArrayList<CampaignEx>();
                        campaign = new CampaignEx();
                        // Checks the first image's URI for null as well as the list and element
                        // before converting it.
                        campaign.setImageUrl(nativeAppInstallAd.getImages() != null && nativeAppInstallAd.getImages().size() != 0 && nativeAppInstallAd.getImages().get(0) != null && nativeAppInstallAd.getImages().get(0).getUri()!=null ? nativeAppInstallAd.getImages().get(0).getUri().toString() : null);
                        campaign.setAdCall(nativeAppInstallAd.getCallToAction() == null ? null : nativeAppInstallAd.getCallToAction().toString());
                        campaign.setIconUrl(nativeAppInstallAd.getIcon()==null||nativeAppInstallAd.getIcon().getUri()==null?null:nativeAppInstallAd.getIcon().getUri().toString());
                        campaign.setAppName(nativeAppInstallAd.getHeadline()==null?null:nativeAppInstallAd.getHeadline().toString());
                        campaign.setAppDesc(nativeAppInstallAd.getBody()==null?null:nativeAppInstallAd.getBody().toString());
                        if(nativeAppInstallAd.getIcon()!=null && nativeAppInstallAd.getIcon().getDrawable()!=null){
                            campaign.setIconDrawable(nativeAppInstallAd.getIcon().getDrawable());
                        }
                        if(nativeAppInstallAd.getImages()!=null && nativeAppInstallAd.getImages().size()>0){
                            if(nativeAppInstallAd.getImages().get(0)!=null){
                                if(nativeAppInstallAd.getImages().get(0).getDrawable()!=null){
                                    campaign.setBigDrawable(nativeAppInstallAd.getImages().get(0).getDrawable());
                                }
                            }
                        }
                        campaign.setRating(nativeAppInstallAd.getStarRating());
                        campaign.setType(6);
                        campaign.setNativead(nativeAppInstallAd);
                        campaign.setRating(nativeAppInstallAd.getStarRating());
                        campaign.setTemplate(2);
                        campaigns.add(campaign);

                        AdmobAdapter.this.campaigns.add(campaign);
                        campaign.setSubType("admob_type");
                        if (getListener() != null) {
                            if(frameMode==0)
                                getListener().onAdLoaded(campaigns);
                            else if(frameMode==1){
                                Frame frame = new Frame();
                                frame.setCampaigns(AdmobAdapter.this.campaigns);
                                List<Frame> frames = new ArrayList<Frame>();
                                frames.add(frame);
                                getListener().onFrameAdLoaded(frames);
                            }
                        }
                    }
                });
            }else if("admob_content".equals(adType)) {
                // Single-format request for content ads, mapped like the content callback above
                // but without a try block around the field copies.
                loaderBuilder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        if (ad == null && getListener() != null) {
                            getListener().onError("admob data error.");
                            return;
                        }
                        if (reporter != null) {
                            reporter.setLoadDuration((System.currentTimeMillis() - startTime) + "");
                            reporter.setResult(1);
                            reporter.report();
                        }

                        List<Campaign> campaigns = new ArrayList<Campaign>();
                        AdmobAdapter.this.campaigns = new ArrayList<CampaignEx>();
                        campaign = new CampaignEx();
                        campaign.setImageUrl(ad.getImages() != null && ad.getImages().size() != 0 && ad.getImages().get(0)!=null &&ad.getImages().get(0).getUri()!=null ? ad.getImages().get(0).getUri().toString() : null);
                        campaign.setAdCall(ad.getCallToAction() == null ? null : ad.getCallToAction().toString());
                        campaign.setIconUrl(ad.getLogo()==null||ad.getLogo().getUri()==null?null:ad.getLogo().getUri().toString());
                        campaign.setAppName(ad.getHeadline()==null?null:ad.getHeadline().toString());
                        campaign.setAppDesc(ad.getBody()==null?null:ad.getBody().toString());
                        campaign.setType(6);
                        campaign.setNativead(ad);
                        // Content ads carry no star rating here, so the rating is fixed at zero.
                        campaign.setRating(0d);
                        if(ad.getLogo()!=null && ad.getLogo().getDrawable()!=null){
                            campaign.setIconDrawable(ad.getLogo().getDrawable());
                        }
                        if(ad.getImages()!=null && ad.getImages().size()>0){
                            if(ad.getImages().get(0)!=null){
                                if(ad.getImages().get(0).getDrawable()!=null){
                                    campaign.setBigDrawable(ad.getImages().get(0).getDrawable());
                                }
                            }
                        }
                        campaign.setTemplate(2);
                        // Subtype matches the string registerView checks for content ads.
                        campaign.setSubType("admob_content");
                        campaigns.add(campaign);
                        AdmobAdapter.this.campaigns.add(campaign);
                        if (getListener() != null) {
                            if(frameMode==0)
                                getListener().onAdLoaded(campaigns);
                            else if(frameMode==1){
                                Frame frame = new Frame();
                                frame.setCampaigns(AdmobAdapter.this.campaigns);
                                List<Frame> frames = new ArrayList<Frame>();
                                frames.add(frame);
                                getListener().onFrameAdLoaded(frames);
                            }
                        }
                    }
                });
            }
            // Shared by all formats: load failures and ad opens come through this listener rather
            // than the per-format callbacks.
            loaderBuilder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    if (getListener() != null) {
                        // The Google error code is appended as a number, e.g. code 3 gives "admob
                        // load error 3".
                        getListener().onError("admob load error " + errorCode);
                    }
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    if (getListener() != null) {
                        // Reports the campaign field, so after several loads an open is attributed
                        // to the most recently loaded campaign.
                        getListener().onAdClicked(campaign);
                    }
                }
            });
            // Options must be set before build, since the loader built next is what uses them.
            loaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder()
                        .setReturnUrlsForImageAssets(returnImageUrls)
                        .build());
            adLoader = loaderBuilder.build();
            // The request carries no targeting; results arrive asynchronously through the
            // callbacks registered above.
            adLoader.loadAd(new PublisherAdRequest.Builder().build());
        }catch (Exception e){
            // Any exception while building or starting the request is logged and turned into a
            // generic error; loadAd still returns true.
            SdkLogger.error(TAG,e.getMessage());
            if(this.listener!=null)
                this.listener.onError("admob crash nothing reason");
        }

        return true;
    }

    /**
     * The click-view list is ignored; binding uses the ad view alone.
     */
    @Override
    public void registerView(Campaign ad, View view, List<View> clickViews) {
        registerView(ad, view);
    }

    /**
     * Binds the native ad only when the subtype, the stored native object's class and the view's
     * class all match, such as "admob_type", NativeAppInstallAd and NativeAppInstallAdView; any
     * mismatch does nothing and reports no error.
     */
    @Override
    public void registerView(Campaign ad, View view) {
        // Repeats the class probe so the Google view and ad types below are not touched when the
        // library is absent.
        try {
            Class.forName("com.google.android.gms.ads.AdLoader");
            Class.forName("com.google.android.gms.ads.formats.NativeCustomTemplateAd");
        } catch (ClassNotFoundException e) {
            if (listener != null) {
                listener.onError("ClassNotFound:com.google.android.gms.ads.*, is google play service added to your project?");
                return;
            }
            return;
        }
        // The cast assumes the campaign came from this adapter; any other Campaign implementation
        // throws ClassCastException here.
        CampaignEx campaignEx = (CampaignEx) ad;
        if("admob_type".equals(campaignEx.getSubType())) {
            if (campaignEx.getNativead() instanceof NativeAppInstallAd) {
                NativeAppInstallAd adData = (NativeAppInstallAd) campaignEx.getNativead();
                if (view instanceof NativeAppInstallAdView) {
                    ((NativeAppInstallAdView) view).setNativeAd(adData);
                }
            }
        }else if("admob_content".equals(campaignEx.getSubType())){
            if (campaignEx.getNativead() instanceof NativeContentAd) {
                NativeContentAd adData = (NativeContentAd) campaignEx.getNativead();
                if (view instanceof NativeContentAdView) {
                    ((NativeContentAdView) view).setNativeAd(adData);
                }
            }
        }
    }

    /**
     * Does nothing; a view bound in registerView keeps its native ad.
     */
    @Override
    public void unregisterView(Campaign ad, View view) {

    }

    /**
     * Same as the two-argument form: no unbinding happens.
     */
    @Override
    public void unregisterView(Campaign ad, View view, List<View> clickViews) {

    }

    /**
     * Checks only that two ads library classes can be loaded by name, not anything about the
     * device; init uses it to refuse early.
     */
    private static boolean isGoogleServiceAvailable() {
        try {
            Class.forName("com.google.android.gms.ads.AdLoader");
            Class.forName("com.google.android.gms.ads.formats.NativeCustomTemplateAd");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * The load and ad-listener callbacks read the listener through this getter, so clearing it
     * stops later deliveries.
     */
    public final AdapterListener getListener() {
        return listener;
    }

    /**
     * After this, pending callbacks find no listener and skip delivery, apart from the null-ad
     * guard, which still continues into the mapping code.
     */
    public final void clearListener() {
        this.listener = null;
    }
}
