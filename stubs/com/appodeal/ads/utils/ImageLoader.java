// Stand-in for the Appodeal SDK's utils.ImageLoader: plain placeholder, no ad server. GETs the image
// on the thread that runs it and decodes it; the callback hears onLoaded (no file path: nothing is
// cached on disk) or onFailed on the main looper.
package com.appodeal.ads.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {
    public interface ImageLoadCallback {
        void onLoaded(String filePath, Bitmap image);

        void onFailed();
    }

    public static class ImageLoadBuilder {
        private final String url;
        private ImageLoadCallback callback;

        public ImageLoadBuilder(Context context, String url) {
            this.url = url;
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
            final String url = this.url;
            return new Runnable() {
                @Override
                public void run() {
                    Bitmap image = null;
                    try (InputStream in = new URL(url).openStream()) {
                        image = BitmapFactory.decodeStream(in);
                    } catch (Exception ignored) {
                        // No image: onFailed below
                    }
                    final Bitmap loaded = image;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback == null) {
                                return;
                            }
                            if (loaded != null) {
                                callback.onLoaded(null, loaded);
                            } else {
                                callback.onFailed();
                            }
                        }
                    });
                }
            };
        }
    }
}
