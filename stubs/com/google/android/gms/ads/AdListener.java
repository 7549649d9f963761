// Stand-in for Google Mobile Ads' AdListener (pre-v20 API): plain placeholder, empty callbacks.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }
}
