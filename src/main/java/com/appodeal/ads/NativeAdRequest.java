/*
 * Loads the assets of every ad in a request in parallel and hands the result to the controller
 * once all of them have settled. pendingCount tracks the loads still outstanding. loadAssets adds
 * two per ad for the icon and the main image, and one more for a video or VAST file when video
 * caching applies. Each loader decrements the count on success, on failure, or at once when its
 * URL is missing, then calls checkReady. finishLoading runs after prepareAds has set loaded. It
 * drops ads that fail isValid and reports to the controller as a load, invalid assets, or no fill.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.appodeal.ads.utils.ImageLoader;
import com.appodeal.ads.utils.ThreadPool;
import com.appodeal.ads.utils.VastLoader;
import com.appodeal.ads.utils.VideoLoader;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.nexage.sourcekit.vast.model.VASTModel;

abstract public class NativeAdRequest extends AdContainer {
    /**
     * Not assigned in this class. A subclass must fill it before prepareAds, getAds or getAdCount
     * is called.
     */
    protected List<NativeAd> ads;
    /**
     * Atomic because the loader callbacks decrement it from executor tasks.
     */
    final AtomicInteger pendingCount = new AtomicInteger();
    boolean loaded = false;

    public NativeAdRequest(AdNetworkBase networkModel) {
        super(networkModel);
    }

    /**
     * Starts asset loads for every ad, then sets loaded and checks once. If every load finished
     * before loaded was set, finishLoading returned early, and this final checkReady still
     * completes the request.
     */
    public void prepareAds(final int slotId, final int priority) {
        for (NativeAd nativeAd : ads) {
            loadAssets(nativeAd, slotId, priority);
        }

        loaded = true;

        checkReady(slotId, priority);
    }

    public abstract void loadAd(Activity activity, int slotId, int priority, int count) throws JSONException;

    public void onShown(Activity activity, int adObjectId) {
    }

    void loadAssets(final NativeAd nativeAd, final int slotId, final int priority) {
        final NativeAdWrapper adWrapper = (NativeAdWrapper) nativeAd;

        String iconUrl = nativeAd.getIconUrl();

        String mainImageUrl = nativeAd.getMainImageUrl();

        // A video ad without a main image URL takes Native.fallbackVideoUrl as both its image path
        // and its image URL, so loadMainImage fetches it.
        if (adWrapper.containsVideo()) {
            if (mainImageUrl == null || mainImageUrl.isEmpty()) {
                if (Native.fallbackVideoUrl != null) {
                    adWrapper.mainImagePath = Native.fallbackVideoUrl;
                    mainImageUrl = Native.fallbackVideoUrl;
                }
            }
        }

        String videoPath = adWrapper.getVideoUrl();
        String vastUrl = adWrapper.getVastUrl();

        // Two are always added, one for the icon and one for the main image. loadIcon and
        // loadMainImage decrement straight away when their URL is missing, which keeps the count
        // balanced.
        pendingCount.addAndGet(2);

        loadIcon(adWrapper, slotId, priority, iconUrl);
        loadMainImage(adWrapper, slotId, priority, mainImageUrl);

        // A video or VAST file is loaded only when main images are cached and the ad type is
        // Video. A direct video URL wins, and the return skips VAST.
        if (Native.cacheMainImages && Native.adType == Native.NativeAdType.Video) {
            if (videoPath != null && (!videoPath.isEmpty())) {
                pendingCount.incrementAndGet();

                loadVideo(adWrapper, slotId, priority, videoPath);

                return;
            }

            // The URL is checked here because loadVast starts its loader without checking it.
            if (vastUrl != null && (!vastUrl.isEmpty())) {
                pendingCount.incrementAndGet();

                loadVast(adWrapper, slotId, priority, vastUrl);
            }
        }
    }

    void loadIcon(final NativeAdWrapper adWrapper, final int slotId, final int priority, String iconUrl) {
        if (iconUrl == null || iconUrl.isEmpty()) {
            pendingCount.decrementAndGet();

            return;
        }

        execute(new ImageLoader.ImageLoadBuilder(Appodeal.context, iconUrl)
                .setCacheEnabled(Native.cacheIcons)
                .setCallback(new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onLoaded(String filePath, Bitmap image) {
                        adWrapper.iconPath = filePath;

                        adWrapper.setIcon(image);

                        pendingCount.decrementAndGet();

                        checkReady(slotId, priority);
                    }

                    @Override
                    public void onFailed() {
                        pendingCount.decrementAndGet();

                        checkReady(slotId, priority);
                    }
                })
                .build()
        );
    }

    /**
     * Every asset loader runs on the shared ThreadPool.executor.
     */
    void execute(Runnable task) {
        ThreadPool.executor.execute(task);
    }

    /**
     * An ad is valid when it has a title and a description, its main image and icon are present,
     * and it is playable when the type is Video. When duration checking is on and the video file
     * exists, its duration must not exceed maxVideoDuration. Any exception, such as missing
     * duration metadata, makes the ad invalid.
     */
    boolean isValid(NativeAd nativeAd) {
        try {
            if (nativeAd == null || nativeAd.getTitle() == null || nativeAd.getDescription() == null) {
                return false;
            }

            if (
                    isMainImageMissing(nativeAd) || isIconMissing(nativeAd) ||
                    Native.adType == Native.NativeAdType.Video && (!((NativeAdWrapper) nativeAd).isPlayable())
            ) {
                return false;
            }

            if (Native.adType == Native.NativeAdType.Video && Native.checkVideoDuration) {
                Uri videoUri = ((NativeAdWrapper) nativeAd).getVideoUri();

                if (videoUri != null) {
                    File videoFile = new File(videoUri.getPath());

                    if (videoFile.exists()) {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                        retriever.setDataSource(Appodeal.context, videoUri);

                        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                        retriever.release();

                        // METADATA_KEY_DURATION is given in milliseconds.
                        if (Long.parseLong(duration) > Native.maxVideoDuration) {
                            return false;
                        }
                    }
                }
            }

            return true;
        } catch (Exception exception) {
            Appodeal.log(exception);
        }

        return false;
    }

    void checkReady(final int slotId, final int priority) {
        if (pendingCount.get() == 0) {
            finishLoading(slotId, priority);
        }
    }

    void loadMainImage(final NativeAdWrapper adWrapper, final int slotId, final int priority, String imageUrl) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            pendingCount.decrementAndGet();

            return;
        }

        execute(new ImageLoader.ImageLoadBuilder(Appodeal.context, imageUrl)
                .setFullSize(true)
                .setCacheEnabled(Native.cacheMainImages)
                .setCallback(new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onLoaded(String filePath, Bitmap image) {
                        adWrapper.mainImagePath = filePath;

                        adWrapper.setImage(image);

                        pendingCount.decrementAndGet();

                        checkReady(slotId, priority);
                    }

                    @Override
                    public void onFailed() {
                        pendingCount.decrementAndGet();

                        checkReady(slotId, priority);
                    }
                })
                .build()
        );
    }

    /**
     * A null icon URL always counts as missing. With icon caching on, a loaded bitmap is also
     * required. With caching off, an ad that has a URL passes even though no bitmap was loaded.
     */
    boolean isIconMissing(NativeAd nativeAd) {
        return nativeAd.getIconUrl() == null || (Native.cacheIcons && nativeAd.getIcon() == null);
    }

    /**
     * Synchronized, so that concurrent asset callbacks cannot both pass the loaded check.
     */
    synchronized void finishLoading(final int slotId, final int priority) {
        if (!loaded) {
            return;
        }

        // Cleared so that the request finishes once, even when the last asset callback and
        // prepareAds both see no pending load.
        loaded = false;

        Iterator<NativeAd> iterator = ads.iterator();

        int initialCount = ads.size();

        while (iterator.hasNext()) {
            NativeAd nativeAd = iterator.next();

            if (isValid(nativeAd)) {
                continue;
            }

            try {
                iterator.remove();

                nativeAd.destroy();
            } catch (Exception exception) {
                Appodeal.log(exception);
            }
        }

        // For example, with 3 ads of which 1 is invalid, the controller gets a load of 2 ads. If
        // all 3 are invalid it gets InvalidAssets. If there were 0 ads to begin with, it gets a no
        // fill.
        if (ads.size() > 0) {
            Native.getController().onNativeLoaded(slotId, priority, this);
        } else {
            if (initialCount > 0) {
                Native.getController().onNativeFailedToLoad(slotId, priority, this, LoadError.InvalidAssets);
            } else {
                Native.getController().onNativeNoFill(slotId, priority, this);
            }
        }
    }

    /**
     * On success it stores the video URI. If the ad has no image yet, it takes a frame at the
     * video's duration time as a fallback image. The count is decremented whether a frame was
     * obtained or not.
     */
    void loadVideo(final NativeAdWrapper adWrapper, final int slotId, final int priority, String videoPath) {
        if (videoPath == null || videoPath.isEmpty()) {
            pendingCount.decrementAndGet();

            return;
        }

        execute(
            new VideoLoader(Appodeal.context,
                    new VideoLoader.VideoLoadCallback() {
                        @Override
                        public void onLoaded(Uri videoUri) {
                            adWrapper.setVideoUri(videoUri);

                            if (adWrapper.getImage() == null && videoUri != null) {
                                File videoFile = new File(videoUri.getPath());

                                if (videoFile.exists()) {
                                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                                    retriever.setDataSource(Appodeal.context, videoUri);

                                    Bitmap frameBitmap = retriever.getFrameAtTime(
                                            Long.parseLong(
                                                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                            ),
                                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                                    );

                                    if (frameBitmap != null) {
                                        adWrapper.setImage(frameBitmap);
                                    }

                                    try {
                                        retriever.release();
                                    } catch (IOException exception) {
                                        Appodeal.log(exception);
                                    }
                                }
                            }

                            pendingCount.decrementAndGet();

                            checkReady(slotId, priority);
                        }

                        @Override
                        public void onFailed() {
                            pendingCount.decrementAndGet();

                            checkReady(slotId, priority);
                        }
                    },
                    videoPath
            )
        );
    }

    boolean isMainImageMissing(NativeAd nativeAd) {
        String url = nativeAd.getMainImageUrl();

        return url == null || (Native.cacheMainImages && nativeAd.getImage() == null);
    }

    /**
     * Stores the VAST model and the video URI. As with loadVideo, a frame of the video fills a
     * missing image before the count is decremented.
     */
    void loadVast(final NativeAdWrapper adWrapper, final int slotId, final int priority, String vastUrl) {
        execute(new VastLoader(Appodeal.context,
                new VastLoader.VastLoadCallback() {
                    @Override
                    public void onLoaded(Uri videoUri, VASTModel vastModel) {
                        adWrapper.setVastModel(vastModel);
                        adWrapper.setVideoUri(videoUri);

                        if (adWrapper.getImage() == null && videoUri != null) {
                            File videoFile = new File(videoUri.getPath());

                            if (videoFile.exists()) {
                                MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                                retriever.setDataSource(Appodeal.context, videoUri);

                                Bitmap frameBitmap = retriever.getFrameAtTime(
                                        Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)),
                                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                                );

                                if (frameBitmap != null) {
                                    adWrapper.setImage(frameBitmap);
                                }

                                try {
                                    retriever.release();
                                } catch (IOException exception) {
                                    Appodeal.log(exception);
                                }
                            }
                        }

                        pendingCount.decrementAndGet();

                        checkReady(slotId, priority);
                    }

                    @Override
                    public void onFailed() {
                        pendingCount.decrementAndGet();

                        checkReady(slotId, priority);
                    }
                },
                vastUrl
        ));
    }

    /**
     * A positive value from parsePriority wins. Otherwise the value is round(7000 × sqrt(|2 ×
     * priorityFactor − 1|)), tripled for Video. For example, a factor of 0.75 gives sqrt(0.5) ≈
     * 0.7071, so 4950, or 14850 for Video. A factor of 0.5 gives 0.
     */
    int getPriority(JSONObject params) {
        if (parsePriority(params) > 0) {
            return parsePriority(params);
        } else {
            return (int) Math.round(
                    7000 * Math.sqrt(Math.abs(Native.priorityFactor * 2 - 1))
            ) * (Native.adType == Native.NativeAdType.Video ? 3 : 1);
        }
    }

    public List<NativeAd> getAds() {
        return ads;
    }

    /**
     * onNativeLoaded uses this count as the slot's precache weight.
     */
    int getAdCount() {
        return ads.size();
    }
}
