/*
 * Runs the request flow shared by all ad formats. load() collects request info from each
 * registered adapter named in the settings, sends it with the URL on a background AsyncTask, and
 * on completion calls the subclass's loadAd or fail. Subclasses choose which adapter request-info
 * method getInfo calls, start the winning adapter in loadAd and report errors to their listener in
 * fail. The Activity is held weakly, so one garbage-collected before the response arrives leads to
 * NoFill.
 */
package com.meldezo.sdk;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class AdLoader {
    private final List<JSONObject> adapterSettings;
    private WeakReference<Activity> activityWeakReference;

    AdLoader(final Activity activity, List<JSONObject> adapterSettings){
        this.activityWeakReference = new WeakReference<>(activity);
        this.adapterSettings = adapterSettings;
    }

    abstract void loadAd(Activity activity, Response response);

    abstract void fail(AdError adError);

    /**
     * Ends with AdaptersNotFound when no adapter is registered. Settings whose "status" is empty
     * or unregistered are skipped; e.g. settings for "nast" and "vast" with only nast registered
     * send only Nast's entries.
     */
    void load(String url) {
        final Map<String, InternalAdapterInterface> registeredAdapters = MeldeZo.getRegisteredAdapters();
        if (registeredAdapters.values().size() == 0) {
            fail(AdError.AdaptersNotFound);
            return;
        }

        JSONArray extras = new JSONArray();
        for (JSONObject settings : adapterSettings) {
            String status = settings.optString("status");
            if (!TextUtils.isEmpty(status) && registeredAdapters.containsKey(status)) {
                extras = concatArray(extras,getInfo(registeredAdapters.get(status),settings));
            }
        }
        AsyncTask<JSONArray, Void, Response> adRequest = new Request(url, new Request.RequestListener() {
            @Override
            public void onCompleted(final Response response) {
                Activity activity = activityWeakReference.get();
                if (response == null
                        || !response.isValid()
                        || activity == null) {
                    fail(AdError.NoFill);
                } else {
                    loadAd(activity, response);
                }
            }
        });

        try {
            // Runs on the shared thread pool so requests can overlap; a failed submission is
            // logged and reported as InternalError.
            adRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, extras);
        } catch (Exception e) {
            Log.d("MeldeZo", "", e);
            fail(AdError.InternalError);
        }
    }

    abstract JSONArray getInfo(InternalAdapterInterface adapter, JSONObject settings);

    /**
     * Copies the arrays' elements in order into a new array; e.g. [a] and [b, c] give [a, b, c].
     */
    private static JSONArray concatArray(JSONArray... arrs) {
        JSONArray result = new JSONArray();
        for (JSONArray arr : arrs) {
            for (int i = 0; i < arr.length(); i++) {
                try {
                    result.put(arr.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
