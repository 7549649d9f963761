// Stand-in for Google Mobile Ads' AdLoader (pre-v20 native API): plain placeholder, no ad server.
// loadAd hands one placeholder ad to the first registered format on the UI thread; with no format
// registered the load fails with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.Collections;

public class AdLoader {

    private static final int ERROR_CODE_NO_FILL = 3;

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Fetches nothing and ignores the request. Google Mobile Ads fetches an ad for the ad unit
     * from its server. This stub instead posts one placeholder ad to the main thread. It picks the
     * app-install format over the content format when both are registered, and reports no fill
     * when neither is.
     */
    public void loadAd(PublisherAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean urlsOnly = builder.options != null && builder.options.isReturnUrlsForImageAssets();
                NativeAd.Image icon = placeholderImage("icon", Color.rgb(0x42, 0x85, 0xF4), urlsOnly);
                NativeAd.Image image = placeholderImage("image", Color.LTGRAY, urlsOnly);
                if (builder.appInstallListener != null) {
                    builder.appInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd("Placeholder app",
                            "Plain placeholder ad, no ad server", "Install", icon, Collections.singletonList(image), 4.0));
                } else if (builder.contentListener != null) {
                    builder.contentListener.onContentAdLoaded(new NativeContentAd("Placeholder article",
                            "Plain placeholder ad, no ad server", "Open", icon, Collections.singletonList(image)));
                } else if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    private static NativeAd.Image placeholderImage(String name, int color, boolean urlsOnly) {
        Drawable drawable = urlsOnly ? null : new ColorDrawable(color);
        return new NativeAd.Image(Uri.parse("placeholder://" + name), drawable);
    }

    public static class Builder {

        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;

        private NativeContentAd.OnContentAdLoadedListener contentListener;

        private AdListener adListener;

        private NativeAdOptions options;

        /**
         * The context and ad unit id are ignored in this stub. Google's builder uses them to load
         * the ad.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            this.appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            this.contentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
