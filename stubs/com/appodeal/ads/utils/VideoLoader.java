// Stand-in for the Appodeal SDK's utils.VideoLoader: plain placeholder, no ad server. Loads nothing:
// the callback hears onFailed.
package com.appodeal.ads.utils;

import android.content.Context;
import android.net.Uri;

public class VideoLoader implements Runnable {
    private final VideoLoadCallback callback;

    public interface VideoLoadCallback {
        void onLoaded(Uri videoUri);

        void onFailed();
    }

    public VideoLoader(Context context, VideoLoadCallback callback, String url) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailed();
    }
}
