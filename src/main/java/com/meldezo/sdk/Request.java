/*
 * Posts a JSON array to the server URL on a background thread and hands the result to a listener
 * on the main thread. doInBackground sends the array as UTF-8 with 5-second connect and read
 * timeouts. An HTTP 200 reply becomes a Response built from its headers and JSON body, while any
 * other status or any exception yields null. onPostExecute passes the result on as it is.
 */
package com.meldezo.sdk;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONObject;

class Request extends AsyncTask<JSONArray, Void, Response> {

    interface RequestListener {
        void onCompleted(Response response);
    }

    private final String meldeZoUrl;
    private final RequestListener listener;

    Request(String meldeZoUrl, RequestListener listener) {
        this.meldeZoUrl = meldeZoUrl;
        this.listener = listener;
    }

    @Override
    protected Response doInBackground(JSONArray... jsonConnections) {

        HttpURLConnection connection = null;
        DataOutputStream wr = null;
        try {
            connection = (HttpURLConnection) new URL(meldeZoUrl).openConnection();

            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);

            wr = new DataOutputStream(connection.getOutputStream());

            // Only the first array is sent. With no arguments the index fails, the exception is
            // caught below and null is returned.
            wr.write(jsonConnections[0].toString().getBytes(Charset.forName("UTF-8")));

            // Any status other than 200, such as 204 or 500, gives null without the body being
            // read.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return new Response(
                        connection.getHeaderFields(),
                        readURLConnectionResponse(connection.getInputStream())
                );
            } else {
                return null;
            }

        } catch (Exception e) {
            Log.e("MeldeZo", "", e);
            return null;
        } finally {
            try {
                if (connection != null) {
                    connection.disconnect();
                }
                if (wr != null) {
                    wr.flush();
                    wr.close();
                }
            } catch (Exception ignore) { }
        }
    }

    /**
     * Joins the body's lines with newlines and parses them as one JSON object. An empty or
     * non-JSON body is logged and gives null, so the Response is still built but its isValid
     * reports false.
     */
    private JSONObject readURLConnectionResponse(InputStream inputStream) {
        BufferedReader bufferedReader = null;
        try {
            // available() only sets a starting capacity; the builder grows as lines are appended.
            StringBuilder sb = new StringBuilder(inputStream.available());
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
                sb.append('\n');
            }
            // Drops the newline appended after the last line: a one-line body {} is built as {}
            // plus a newline and cut back to {}.
            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            return new JSONObject(sb.toString());
        } catch (Exception e) {
            Log.e("MeldeZo-Request", "", e);
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                Log.e("MeldeZo-Request", "", e);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Response response) {
        super.onPostExecute(response);
        // The listener also receives null from any failure in doInBackground and must check for
        // it.
        listener.onCompleted(response);
    }
}
