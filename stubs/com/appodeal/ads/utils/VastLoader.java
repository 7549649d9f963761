// Stand-in for the Appodeal SDK's utils.VastLoader: plain placeholder, no ad server. Loads nothing:
// the callback hears onFailed.
package com.appodeal.ads.utils;

import android.content.Context;
import android.net.Uri;

import org.nexage.sourcekit.vast.model.VASTModel;

public class VastLoader implements Runnable {
    private final VastLoadCallback callback;

    public interface VastLoadCallback {
        void onLoaded(Uri videoUri, VASTModel vastModel);

        void onFailed();
    }

    public VastLoader(Context context, VastLoadCallback callback, String url) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailed();
    }
}
