// Stand-in for the Appodeal SDK's utils.ImageLoader: plain placeholder, no ad server. Loads nothing:
// the callback hears onFailed.
package com.appodeal.ads.utils;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageLoader {
    public interface ImageLoadCallback {
        void onLoaded(String filePath, Bitmap image);

        void onFailed();
    }

    public static class ImageLoadBuilder {
        private ImageLoadCallback callback;

        public ImageLoadBuilder(Context context, String url) {
        }

        public ImageLoadBuilder setCacheEnabled(boolean cacheEnabled) {
            return this;
        }

        public ImageLoadBuilder setFullSize(boolean fullSize) {
            return this;
        }

        public ImageLoadBuilder setCallback(ImageLoadCallback callback) {
            this.callback = callback;
            return this;
        }

        public Runnable build() {
            final ImageLoadCallback callback = this.callback;
            return new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            };
        }
    }
}
