/*
 * Fires a one-off HTTP GET at a URL on a background thread and tells a listener whether it
 * succeeded. Success means a 200 or 204 response code. fireUrl starts a GetUrlTask on the shared
 * AsyncTask thread pool. The task's doInBackground makes the request, and onPostExecute hands the
 * result to the listener on the main thread. A null or empty URL, or a failure while starting the
 * task, is only logged, and the listener is never called.
 */
package com.meldezo.sdk.utils;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTools {
    public static void fireUrl(String url, TrackingListener trackingListener) {
        if (!TextUtils.isEmpty(url)) {
            try {
                // The thread pool executor lets several tracking calls run in parallel instead of
                // queuing behind AsyncTask's default serial executor.
                new GetUrlTask(trackingListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
            } catch (Exception e) {
                Log.d("MeldeZo", "", e);
            }
        } else {
            Log.d("MeldeZo", "Url is null or empty");
        }
    }

    public interface TrackingListener {
        void onComplete(boolean status);
    }

    private static class GetUrlTask extends AsyncTask<String, Void, Boolean> {

        private final TrackingListener trackingListener;

        GetUrlTask(TrackingListener trackingListener) {
            this.trackingListener = trackingListener;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            String urlString = params[0];
            HttpURLConnection urlConnection = null;
            try {
                Log.d("MeldeZo", "connection to URL:" + urlString);

                URL url = new URL(urlString);
                // This setting is static, so it turns on redirect following for every
                // HttpURLConnection in the process. The code checked below is the one from the
                // final redirect target.
                HttpURLConnection.setFollowRedirects(true);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setConnectTimeout(5000);
                urlConnection.setRequestProperty("Connection", "close");
                urlConnection.setRequestMethod("GET");
                // Asking for the response code sends the request; the response body is never read.
                int responseCode = urlConnection.getResponseCode();
                Log.d("MeldeZo", "response code:" + responseCode + ", for URL:" + urlString);
                // Only 200 and 204 count as success, so a 404 or 500 gives false.
                return responseCode == HttpURLConnection.HTTP_OK
                        || responseCode == HttpURLConnection.HTTP_NO_CONTENT;
            } catch (Exception e) {
                // A malformed URL, a timeout or an I/O error ends up here and falls through to
                // return false.
                Log.d("MeldeZo", urlString, e);
            } finally {
                if (urlConnection != null) {
                    try {
                        urlConnection.disconnect();
                    } catch (Exception ignore) {
                    }
                }
            }

            return false;
        }

        @Override
        protected void onPostExecute(Boolean status) {
            super.onPostExecute(status);
            // Runs on the main thread, so the listener is always called on the UI thread.
            trackingListener.onComplete(status);
        }
    }
}
