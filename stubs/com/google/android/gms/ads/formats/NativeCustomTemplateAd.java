// Stand-in for Google Mobile Ads' NativeCustomTemplateAd (pre-v20 API): the type only, which
// callers check for to see that the library is present.
package com.google.android.gms.ads.formats;

public interface NativeCustomTemplateAd {
}
