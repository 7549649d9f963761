// Stand-in for Google Mobile Ads' NativeAdOptions (pre-v20 API): whether images come back as URLs
// only.
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {

    private final boolean returnUrlsForImageAssets;

    private NativeAdOptions(boolean returnUrlsForImageAssets) {
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
    }

    public boolean isReturnUrlsForImageAssets() {
        return returnUrlsForImageAssets;
    }

    /**
     * Only the URL flag can be set here; the library's builder also sets image orientation and
     * other options.
     */
    public static final class Builder {

        private boolean returnUrlsForImageAssets;

        public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
            this.returnUrlsForImageAssets = returnUrls;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(returnUrlsForImageAssets);
        }
    }
}
