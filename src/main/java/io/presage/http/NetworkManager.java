/*
 * Holds the process-wide ApiClient and a set of SDK settings. getInstance creates the single
 * instance on first use. init builds the client, then on a new thread sets the Api-Key and User
 * headers, marks the manager initialized and calls the callback. The other members only store or
 * return values; setTimeoutSeconds, for one, does not change the client's timeout, which
 * ApiClient.setTimeout sets separately.
 */
package io.presage.http;

import android.content.Context;

import io.presage.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class NetworkManager {
    public static final String TAG = "ChinGentsai";

    private ApiClient client;

    private io.presage.helper.PackageHelper packageHelper;

    private static NetworkManager instance;

    /**
     * Stored value in seconds, 3 by default.
     */
    private float timeoutSeconds = 3;

    /**
     * Volatile because init's worker thread writes it while other threads read it.
     */
    private volatile String userId;

    private boolean trackingEnabled = false;

    private boolean preloadEnabled = false;

    private Set<String> trackedEvents;

    private Set<String> blockedPackages;

    private Set<String> excludedPackages;

    public enum ProcessType {
        APP_PROCESS,
        SERVICE_PROCESS
    }

    public interface InitCallback {
        void onComplete();
    }

    /**
     * Written last on the worker thread; being volatile, a reader that sees true also sees the api
     * key, user id and User header set before it.
     */
    private volatile boolean initialized = false;

    List<String> packageList;

    private int maxRetries = 3;

    private int retryDelay = 1;

    private long pollIntervalSeconds = 30;

    private int batchSize = 3;

    private int concurrency = 1;

    private long cacheDurationSeconds = 3 * 60;

    private long cacheSizeLimit = 50;

    private boolean debugMode = false;

    private NetworkManager() {
    }

    /**
     * Created on the first call; later calls return the same object.
     */
    public static NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    /**
     * Creates the http client, then sets its api key and user headers on a background thread.
     *
     * @param context      the context
     * @param type         an enum of APP_PROCESS and SERVICE_PROCESS, failed requests are only handed on for SERVICE_PROCESS
     * @param initCallback callback called once the initialization is done, or null
     */
    public void init(final Context context, final ProcessType type, final InitCallback initCallback) {
        // Returns early only once the background setup has finished; a repeat call made before
        // that runs the whole setup again and replaces the client.
        if (initialized) {
            return;
        }

        this.packageList = new ArrayList<>();
        final Context appContext = context.getApplicationContext();
        switch (type) {
            case APP_PROCESS:
                this.client = new ApiClient(appContext, false);
                break;
            case SERVICE_PROCESS:
                this.client = new ApiClient(appContext, true);
                break;
            // A null type throws NullPointerException at the switch instead of reaching this
            // branch.
            default:
                this.client = new ApiClient(appContext, true);
                Logger.error(TAG, "init type is not good");
        }
        this.packageHelper = new io.presage.helper.PackageHelper();
        this.packageHelper.init(context, context.getPackageName());
        // Headers are set on this worker thread, so calls made through the client before
        // onComplete may go out without Api-Key or User.
        new Thread(new Runnable() {
            @Override
            public void run() {
                NetworkManager.this.client.setApiKey(new String[] { io.presage.config.ApiKeyProvider.getApiKey(appContext) });
                NetworkManager.this.userId = io.presage.util.UserIdProvider.getInstance(appContext).getUserId();
                // setUser ignores null, so a null user id leaves no User header.
                NetworkManager.this.client.setUser(NetworkManager.this.userId);
                NetworkManager.this.initialized = true;
                if (initCallback != null) {
                    initCallback.onComplete();
                }
            }
        }).start();
    }

    /**
     * Replaces the empty list created by init; null is stored as given.
     */
    public void setPackageList(final List<String> packageList) {
        this.packageList = packageList;
    }

    public void setMaxRetries(final int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setRetryDelay(final int retryDelay) {
        this.retryDelay = retryDelay;
    }

    public void setPollIntervalSeconds(final long pollIntervalSeconds) {
        this.pollIntervalSeconds = pollIntervalSeconds;
    }

    public void setBatchSize(final int batchSize) {
        this.batchSize = batchSize;
    }

    public void setConcurrency(final int concurrency) {
        this.concurrency = concurrency;
    }

    public void setCacheDurationSeconds(final long cacheDurationSeconds) {
        this.cacheDurationSeconds = cacheDurationSeconds;
    }

    /**
     * The argument is named in megabytes and is stored unchanged.
     */
    public void setCacheSizeLimit(final long cacheSizeLimitMb) {
        this.cacheSizeLimit = cacheSizeLimitMb;
    }

    public void setDebugMode(final boolean debugMode) {
        this.debugMode = debugMode;
    }

    public ApiClient getClient() {
        return this.client;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    public float getTimeoutSeconds() {
        return this.timeoutSeconds;
    }

    public void setTimeoutSeconds(final float timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public void setTrackingEnabled(final boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    public void setPreloadEnabled(final boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
    }

    public void setTrackedEvents(final Set<String> trackedEvents) {
        this.trackedEvents = trackedEvents;
    }

    public Set<String> getBlockedPackages() {
        return this.blockedPackages;
    }

    public void setBlockedPackages(final Set<String> blockedPackages) {
        this.blockedPackages = blockedPackages;
    }

    public void setExcludedPackages(final Set<String> excludedPackages) {
        this.excludedPackages = excludedPackages;
    }
}
