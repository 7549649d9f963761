/*
 * Collects device and SDK facts for the backend. toJson builds a JSON snapshot with connectivity,
 * a UTC timestamp, the ISO-3 country, a fixed build number, the api key and a fixed version.
 * buildHeaders builds a User and User-Agent header set. Each call reads fresh values, and nothing
 * but the context is stored. buildHeaders takes the user id from the NetworkManager singleton, so
 * the User header appears only once a non-empty id has been set there.
 */
package io.presage.http;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Build;

import okhttp3.Headers;

import io.presage.helper.NetworkHelper;
import io.presage.helper.PackageHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    public Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * get json object with device info.
     *
     * @return json object with device info
     */
    public JSONObject toJson() {
        final JSONObject deviceInfo = new JSONObject();
        // Same connectivity rule as ApiClient: "UNKNOWN" with no active network, type alone on
        // Wi-Fi, type plus subtype otherwise, and "NONE" if the lookup throws.
        String connectivityString = "NONE";

        try {

            NetworkInfo activeNetworkInfo =  NetworkHelper.getActiveNetworkInfo(context);

            if (activeNetworkInfo == null) {
                connectivityString = "UNKNOWN";
            } else if (NetworkHelper.isWifi(context)) {
                connectivityString = activeNetworkInfo.getTypeName();
            } else {
                connectivityString = new StringBuilder(activeNetworkInfo.getTypeName()).append(" - ").append(activeNetworkInfo.getSubtypeName()).toString();
            }

        } catch (Exception e) {
            // Do nothing
        }

        try {
            deviceInfo.put("connectivity", connectivityString);
            deviceInfo.put("at", this.getUtcTimestamp());
            deviceInfo.put("country", this.getCountryCode(context));
            // build and version are fixed constants, not read from the package.
            deviceInfo.put("build", 308);
            // A one-element array holding the value of getApiKey.
            deviceInfo.put("apps_publishers", new JSONArray(new ArrayList<>(Arrays.asList(this.getApiKey(context)))));
            deviceInfo.put("version",  "3.0.8");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return deviceInfo;
    }

    public Headers buildHeaders() {
        final Headers.Builder headersBuilder = new Headers.Builder();

        if (NetworkManager.getInstance().getUserId() != null && !NetworkManager.getInstance().getUserId().isEmpty()){
            headersBuilder.add("User", NetworkManager.getInstance().getUserId());
        }

        final PackageHelper packageHelper = new PackageHelper();
        packageHelper.init(context, context.getPackageName());

        // Produces version, api key and Android release joined by slashes, for example "3.0.8/<api
        // key>/9".
        final String userAgent = String.format(
                "%s/%s/%s",

                "3.0.8",
                io.presage.config.ApiKeyProvider.getApiKey(context),
                Build.VERSION.RELEASE);
        if (!userAgent.isEmpty()) {
            headersBuilder.add("User-Agent", userAgent);
        }
        return headersBuilder.build();

    }

    private String getUtcTimestamp() {
        final TimeZone tz = TimeZone.getTimeZone("UTC");
        // A new SimpleDateFormat is made per call because the class is not thread-safe; Locale.US
        // keeps the digits ASCII and the literal Z marks the UTC zone set on the next line.
        final DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        df.setTimeZone(tz);
        return df.format(new Date());
    }

    private String getCountryCode(Context context) {
        // Falls back to "ZZZ" if reading the locale throws; getISO3Country throws
        // MissingResourceException for unknown codes and returns "" when the locale has no
        // country.
        String countryCode = "ZZZ";
        try {
            countryCode = context.getResources().getConfiguration().locale.getISO3Country();
        } catch (Exception e) {
        }
        return countryCode;
    }

    /**
     * A null context gives null instead of calling the provider.
     */
    private String getApiKey(Context context) {
        if (context == null) {
            return null;
        }
        return io.presage.config.ApiKeyProvider.getApiKey(context);
    }
}
