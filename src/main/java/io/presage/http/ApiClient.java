/*
 * Wraps one OkHttpClient that gzips request bodies and a shared header set, and turns short
 * endpoint names into URLs for the server environment fixed when the class loads. fetchEndpoint
 * and the three-argument executeCall first refresh the Connectivity, Timezone and Sdk-Version-Type
 * headers, then build the URL and send the request synchronously on the calling thread. The
 * headers field is rebuilt on every such call and by the api key, SDK version, user and user agent
 * setters, so each request carries whatever set was current when it was built. The callback form
 * of executeCall reports through ResultCallback and, only for clients built with
 * handleFailedRequests, passes failed requests to FailedRequestHandler.
 */
package io.presage.http;

import android.content.Context;
import android.net.NetworkInfo;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import io.presage.helper.NetworkHelper;
import io.presage.http.error.ErrorInformator;
import io.presage.http.error.FailedRequestHandler;
import io.presage.util.Logger;
import io.presage.util.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class ApiClient {

    /**
     * Each environment has an http and an https variant; the static block picks one pair, and
     * buildUrl reads only the https one.
     */
    public enum Server {
        PROD_HTTP,
        PROD_HTTPS,
        STAGING_HTTP,
        STAGING_HTTPS,
        DEV_A_HTTP,
        DEV_A_HTTPS,
        DEV_B_HTTP,
        DEV_B_HTTPS,
        DEV_C_HTTP,
        DEV_C_HTTPS,
        QA_HTTP,
        QA_HTTPS;

        /**
         * Returns a format with four %s slots: the first two are joined by a hyphen into the host
         * prefix and the last two become path segments. For example PROD_HTTPS filled with "e",
         * "v2", "v2", "e" gives a host starting "e-v2." and the path "/v2/e".
         */
        public String urlFormat() {
            switch (this) {
                case PROD_HTTP:
                    return "http://%s-%s.sdk-api.example/%s/%s";
                case PROD_HTTPS:
                    return "https://%s-%s.sdk-api.example/%s/%s";
                case STAGING_HTTP:
                    return "http://%s-%s.staging.sdk-api.example/%s/%s";
                case STAGING_HTTPS:
                    return "https://%s-%s.staging.sdk-api.example/%s/%s";
                case DEV_A_HTTP:
                    return "http://%s-%s.deva.cloud.sdk-backend.example/%s/%s";
                case DEV_A_HTTPS:
                    return "https://%s-%s.deva.cloud.sdk-backend.example/%s/%s";
                case DEV_B_HTTP:
                    return "http://%s-%s.devb.cloud.sdk-backend.example/%s/%s";
                case DEV_B_HTTPS:
                    return "https://%s-%s.devb.cloud.sdk-backend.example/%s/%s";
                case DEV_C_HTTP:
                    return "http://%s-%s.devc.cloud.sdk-backend.example/%s/%s";
                case DEV_C_HTTPS:
                    return "https://%s-%s.devc.cloud.sdk-backend.example/%s/%s";
                case QA_HTTP:
                    return "http://%s-%s.qa.cloud.sdk-backend.example/%s/%s";
                case QA_HTTPS:
                    return "https://%s-%s.qa.cloud.sdk-backend.example/%s/%s";
                // Every constant has its own case, but Java still needs a return after an enum
                // switch; this branch logs and falls back to the production https format.
                default:
                    Logger.error(TAG, "server url wrong config, return prod https url");
                    return "https://%s-%s.sdk-api.example/%s/%s";
            }
        }

    }

    public static final String TAG = "ChangKoehan";

    /**
     * The environment buildUrl formats every endpoint against.
     */
    private static final Server httpsServer;

    private static final Server httpServer;

    static {
        // Server environment of this build
        switch ("prod") {
            // The switch is on the literal "prod", so this case is the one taken and both fields
            // hold the production servers.
            case "prod":
                httpsServer = Server.PROD_HTTPS;
                httpServer = Server.PROD_HTTP;
                break;
            case "staging":
                httpsServer = Server.STAGING_HTTPS;
                httpServer = Server.STAGING_HTTP;
                break;
            // "dev" maps to DEV_A; no case here selects DEV_B or DEV_C.
            case "dev":
                httpsServer = Server.DEV_A_HTTPS;
                httpServer = Server.DEV_A_HTTP;
                break;
            case "qa":
                httpsServer = Server.QA_HTTPS;
                httpServer = Server.QA_HTTP;
                break;
            // Any unrecognized environment name falls back to production.
            default:
                httpsServer = Server.PROD_HTTPS;
                httpServer = Server.PROD_HTTP;
        }
    }

    /**
     * Content type of the POST and PUT bodies built in buildRequest.
     */
    private static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    private static final Pattern invalidCharPattern = Pattern.compile("[^\\w-]");

    private static final Pattern whitespacePattern = Pattern.compile("[\\s]");

    /**
     * Read once per instance from the http.agent system property; it may be null or empty, which
     * the constructor checks.
     */
    private final String userAgent = System.getProperty("http.agent");

    /**
     * Gates both the registration with FailedRequestHandler in the constructor and every hand-off
     * in executeCall.
     */
    private boolean handleFailedRequests;

    /**
     * Replaced by setTimeout with a rebuilt copy, so only calls started after that use the new
     * connect timeout.
     */
    private OkHttpClient httpClient;

    /**
     * OkHttp Headers are immutable, so every update builds a new object and swaps it in; a request
     * already built keeps the set it was given.
     */
    private Headers headers;

    private DeviceInfo deviceInfo;

    private Context appContext;

    /**
     * Only the application context is kept, so the client holds no Activity. With handleFailedRequests
     * the instance registers with FailedRequestHandler, and only then are failed calls handed to
     * it.
     */
    public ApiClient(final Context context, final boolean handleFailedRequests) {
        this.appContext = context.getApplicationContext();
        this.handleFailedRequests = handleFailedRequests;
        this.deviceInfo = new DeviceInfo(this.appContext);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added as an application interceptor, so each call through this client gets its body
        // gzipped and flagged responses unzipped.
        builder.addInterceptor(new GzipInterceptor());
        this.httpClient = builder.build();

        // Without a usable http.agent the set starts empty; the per-call updates and the setters
        // add to it later.
        if (this.userAgent == null || this.userAgent.isEmpty()) {
            this.headers = new Headers.Builder().build();
        } else {
            final Headers.Builder headersBuilder = new Headers.Builder();
            headersBuilder.add("User-Agent", sanitizeUserAgent(this.userAgent));
            this.headers = headersBuilder.build();
        }

        if (handleFailedRequests) {
            FailedRequestHandler.getInstance().register(this);
        }
    }

    /**
     * Keeps only printable ASCII from 0x20 to 0x7e, since OkHttp's Headers.Builder throws
     * IllegalArgumentException on control and non-ASCII characters in a value. For example
     * "Dalvik/2.1.0 (Linux; U; Android 9)" passes unchanged, while a tab or an "é" is dropped.
     */
    private String sanitizeUserAgent(final String userAgent) {
        String sanitizedUserAgent = "";
        final int length = userAgent.length();

        for (int offset = 0; offset < length; ) {
            final int codePoint = userAgent.charAt(offset);
            offset += Character.charCount(codePoint);
            // Preserve characters that have a sensible ASCII representation.
            if (codePoint > 0x1f && codePoint < 0x7f) {
                sanitizedUserAgent += (char)codePoint;
            }
        }
        return sanitizedUserAgent;
    }

    /**
     * Fetch url, helper function.
     * this function use executeCall with adding usefull headers for
     * most of request.
     *
     * @param endpoint        endpoint name, turned into an url by buildUrl
     * @param method          Http Method
     * @param body            Request body if needed
     * @param onResult        onresult callback or null
     * @param errorInformator errorinformator callback or null
     */
    public void fetchEndpoint(final String endpoint, final int method, final String body, final ResultCallback onResult,
            final ErrorInformator errorInformator) {
        // The three updates rebuild this.headers before it is read on the next line, so the
        // request carries the current network state and timezone.
        updateConnectivityHeader();
        updateTimezoneHeader();
        updateSdkVersionTypeHeader();
        // An unknown endpoint yields an empty url, which OkHttp's url parsing rejects with an
        // exception, so the call reaches the catch branch of executeCall.
        executeCall(buildUrl(endpoint), this.headers, method, body, onResult, errorInformator);
    }

    /**
     * Function handling http calls.
     *
     * @param url             the url as a string
     * @param headers         http headers
     * @param method          http method (GET, POST, PUT)
     * @param body            json body for POST or PUT
     * @param onResult        result callback for the http call
     * @param errorInformator errorinformator callback or null
     */
    public void executeCall(
            final String url,
            final Headers headers,
            final int method,
            final String body,
            final ResultCallback onResult,
            final ErrorInformator errorInformator
                           ) {
        try {
            // Blocks the calling thread until the response arrives, so this must not run on the
            // Android main thread.
            final Response response = executeRequest(url, headers, method, body);

            final int code = response.code();
            // Only status 200 counts as success; any other code, 201 and 204 included, goes to
            // onFailure with that code and the body text.
            if (code != 200) {
                if (onResult != null) {
                    // string() reads the whole body and closes it; with no callback the body is
                    // closed directly, so the connection is released either way.
                    onResult.onFailure(code, response.body().string());
                } else {
                    response.body().close();
                }

                // Handed on only when an errorInformator is given and the client was built with
                // handleFailedRequests. The request is rebuilt from the same arguments.
                if (errorInformator != null && this.handleFailedRequests) {
                    FailedRequestHandler.getInstance().handleFailedRequest(buildRequest(url, headers, method, body), errorInformator);
                }
            } else {
                // The body is read even when there is no callback, which also closes it.
                final String result = response.body().string();
                if (onResult != null) {
                    onResult.onSuccess(result);
                }
            }
        } catch (final Exception e) {
            // Any exception, from a network failure or a rejected url alike, is reported with code
            // -1 and the exception message, which may be null.
            Logger.log(TAG, "http call failed", e);
            if (onResult != null) {
                onResult.onFailure(-1, e.getMessage());
            }

            if (errorInformator != null && this.handleFailedRequests) {
                FailedRequestHandler.getInstance().handleFailedRequest(buildRequest(url, headers, method, body), errorInformator);
            }
        }
    }


    /**
     * Sends exactly the headers passed in, with no refresh; the returned Response is open and the
     * caller must close its body.
     */
    public Response executeRequest(
            final String url,
            final Headers headers,
            final int method,
            final String body
                           ) throws Exception {
        return this.httpClient.newCall(buildRequest(url, headers, method, body)).execute();
    }

    /**
     * Function handling http calls.
     *
     * @param endpoint   endpoint name, turned into an url by buildUrl
     * @param method     http method (GET, POST, PUT)
     * @param parameters json body for POST or PUT
     * @return The http response
     * @throws Exception In case the http call fails
     */
    public Response executeCall(
            final String endpoint,
            final int method,
            final String parameters
                        ) throws Exception {
        // Same header refresh as fetchEndpoint, but the open Response is returned to the caller,
        // who must close it; failures surface as thrown exceptions rather than callbacks.
        updateConnectivityHeader();
        updateTimezoneHeader();
        updateSdkVersionTypeHeader();
        return executeRequest(buildUrl(endpoint), this.headers, method, parameters);
    }

    /**
     * The refreshed headers are not applied to the given request, which keeps its own; the refresh
     * only affects requests built later from this.headers.
     */
    public Response execute(final Request request) throws Exception {
        updateConnectivityHeader();
        updateTimezoneHeader();
        updateSdkVersionTypeHeader();
        return this.httpClient.newCall(request).execute();
    }

    /**
     * Fetches an absolute url with GET and the current headers, without refreshing them, so
     * Connectivity and Timezone hold whatever the last refresh set.
     */
    public Response getUrl(
            final String url
                   ) throws IOException {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.headers(this.headers);
        requestBuilder.get();
        requestBuilder.url(url);
        return this.httpClient.newCall(requestBuilder.build()).execute();
    }

    /**
     * Build request with the good parameters.
     *
     * @param url    the url as a string
     * @param headers http headers
     * @param method http method (GET, POST, PUT)
     * @param body   json body for POST or PUT
     * @return The http request, or null for an unknown method
     */
    public Request buildRequest(final String url, final Headers headers, final int method, final String body) {
        // Method codes: 0 is GET, 1 is POST and 2 is PUT; any other value returns null.
        switch (method) {
            case 0:
                Request.Builder getRequestBuilder = new Request.Builder();
                getRequestBuilder.headers(headers);
                getRequestBuilder.url(url);
                getRequestBuilder.get();
                return getRequestBuilder.build();
            case 1:
                Request.Builder postRequestBuilder = new Request.Builder();
                postRequestBuilder.headers(headers);
                postRequestBuilder.url(url);
                // The body string is sent as UTF-8 JSON; GzipInterceptor then compresses it and
                // adds Content-Encoding: gzip.
                postRequestBuilder.post(RequestBody.create(jsonMediaType, body));
                return postRequestBuilder.build();
            case 2:
                Request.Builder putRequestBuilder = new Request.Builder();
                putRequestBuilder.headers(headers);
                putRequestBuilder.url(url);
                putRequestBuilder.put(RequestBody.create(jsonMediaType, body));
                return putRequestBuilder.build();
            default:
                Logger.error(TAG, "Wrong http method");
                return null;
        }
    }

    /**
     * The value stays "NONE" only if the lookup throws. No active network gives "UNKNOWN", Wi-Fi
     * gives just the type name, and any other network adds the subtype, for example "MOBILE -
     * LTE".
     */
    private void updateConnectivityHeader() {
        String connectivityString = "NONE";
        try {
            final NetworkInfo activeNetworkInfo = NetworkHelper.getActiveNetworkInfo(this.appContext);
            if (activeNetworkInfo == null) {
                connectivityString = "UNKNOWN";
            } else if (NetworkHelper.isWifi(this.appContext)) {
                connectivityString = activeNetworkInfo.getTypeName();
            } else {
                connectivityString = new StringBuilder(activeNetworkInfo.getTypeName()).append(" - ").append(activeNetworkInfo.getSubtypeName())
                        .toString();
            }
        } catch (final Exception e) {
            // Do nothing
        }

        // Headers.Builder.add appends, so removeAll first keeps a single Connectivity value;
        // without it repeated calls would stack duplicates.
        final Headers.Builder updatedHeaders = this.headers.newBuilder();
        updatedHeaders.removeAll("Connectivity");
        updatedHeaders.add("Connectivity", connectivityString);
        this.headers = updatedHeaders.build();
    }

    /**
     * Replaced on each call with the value from Utils.getTimezone.
     */
    private void updateTimezoneHeader() {
        final Headers.Builder updatedHeaders = this.headers.newBuilder();
        updatedHeaders.removeAll("Timezone");
        updatedHeaders.add("Timezone", Utils.getTimezone());
        this.headers = updatedHeaders.build();
    }

    /**
     * Always the constant "data", replaced rather than appended on each call.
     */
    private void updateSdkVersionTypeHeader() {
        final Headers.Builder updatedHeaders = this.headers.newBuilder();
        updatedHeaders.removeAll("Sdk-Version-Type");
        updatedHeaders.add("Sdk-Version-Type", "data");
        this.headers = updatedHeaders.build();
    }

    /**
     * A null array leaves the current Api-Key header as it is; otherwise Utils.join turns the
     * values into one header value that replaces the old one.
     */
    public void setApiKey(final String[] values) {
        if (this.headers == null || values == null) {
            return;
        }

        final Headers.Builder updatedHeaders = this.headers.newBuilder();

        updatedHeaders.removeAll("Api-Key");
        updatedHeaders.add("Api-Key", Utils.join(values));
        this.headers = updatedHeaders.build();
    }

    /**
     * Returns null when the header is absent; OkHttp's get returns the last value for a name, and
     * the setters here keep one value per name.
     */
    public String getHeader(final String header) {
        if (this.headers == null) {
            return null;
        }
        return this.headers.get(header);
    }

    /**
     * Same replace-then-add pattern as setApiKey, for the Sdk-Version header.
     */
    public void setSdkVersion(final String[] values) {
        if (this.headers == null || values == null) {
            return;
        }

        final Headers.Builder updatedHeaders = this.headers.newBuilder();

        updatedHeaders.removeAll("Sdk-Version");
        updatedHeaders.add("Sdk-Version", Utils.join(values));
        this.headers = updatedHeaders.build();
    }

    public void setUser(final String value) {
        if (this.headers == null || value == null) {
            return;
        }

        final Headers.Builder updatedHeaders = this.headers.newBuilder();

        updatedHeaders.removeAll("User");
        updatedHeaders.add("User", value);
        this.headers = updatedHeaders.build();
    }

    /**
     * Unlike the value from http.agent, this one is not filtered, so the caller must pass only
     * printable ASCII or OkHttp's add throws IllegalArgumentException.
     */
    public void setUserAgent(final String userAgent) {
        if (this.headers == null || userAgent == null) {
            return;
        }

        final Headers.Builder updatedHeaders = this.headers.newBuilder();

        updatedHeaders.removeAll("User-Agent");
        updatedHeaders.add("User-Agent", userAgent);
        this.headers = updatedHeaders.build();
    }

    /**
     * Seconds become milliseconds, so 2.5 gives 2500 ms. Only the connect timeout changes, and
     * newBuilder keeps the interceptor; a negative value makes OkHttp throw and 0 means no
     * timeout.
     */
    public void setTimeout(final float timeout) {
        final OkHttpClient.Builder updatedBuilder = this.httpClient.newBuilder();
        updatedBuilder.connectTimeout((long) (timeout * 1000), TimeUnit.MILLISECONDS);
        this.httpClient = updatedBuilder.build();
    }

    /**
     * Each known endpoint fills the https format with a host prefix pair and then a path pair;
     * anything else logs and returns an empty string.
     */
    public String buildUrl(final String endpoint) {
        String url;
        switch (endpoint) {
            case "profig":
                url = String.format(httpsServer.urlFormat(), "p", "v2", "v2", "p");
                break;
            case "empty_profig":
                // Maps to the same URL as "profig".
                url = String.format(httpsServer.urlFormat(), "p", "v2", "v2", "p");
                break;
            case "event":
                url = String.format(httpsServer.urlFormat(), "e", "v2", "v2", "e");
                break;
            case "launch":
                url = String.format(httpsServer.urlFormat(), "l", "v1", "v1", "launch");
                break;
            case "ip_tracker":
                url = String.format(httpsServer.urlFormat(), "it", "v2", "v2", "it");
                break;
            case "apps_usage":
                url = String.format(httpsServer.urlFormat(), "au", "v2", "v2", "au");
                break;
            case "apps":
                url = String.format(httpsServer.urlFormat(), "a", "v2", "v2", "a");
                break;
            case "android_accounts":
                url = String.format(httpsServer.urlFormat(), "ac", "v1", "v1", "ac");
                break;
            case "ad_history":
                url = String.format(httpsServer.urlFormat(), "ah", "v1", "v1", "ad_history");
                break;
            case "ad_to_serve":
                url = String.format(httpsServer.urlFormat(), "as", "v1", "v1", "ad_to_serve");
                break;
            case "presage":
                url = String.format(httpsServer.urlFormat(), "pr", "v1", "v1", "presage");
                break;
            case "tasks":
                // The host carries "v2" while the path carries "v1".
                url = String.format(httpsServer.urlFormat(), "t", "v2", "v1", "t");
                break;
            case "track":
                url = String.format(httpsServer.urlFormat(), "tr", "v1", "v1", "track");
                break;
            case "videotracking":
                url = String.format(httpsServer.urlFormat(), "v", "v1", "v1", "videotracking");
                break;
            case "ips":
                url = String.format(httpsServer.urlFormat(), "ri", "v3", "v3", "ri");
                break;
            case "predict":
                url = String.format(httpsServer.urlFormat(), "pd", "v1", "v1", "predict");
                break;
            case "ad_sync":
                url = String.format(httpsServer.urlFormat(), "sy", "v1", "v1", "ad_sync");
                break;
            case "precache_log":
                url = String.format(httpsServer.urlFormat(), "pl", "v2", "v2", "pl");
                break;
            default:
                Logger.log(TAG, "get unknown url");
                url = "";
        }
        return url;
    }

    /**
     * The DeviceInfo built from the application context in the constructor.
     */
    public DeviceInfo getDeviceInfo() {
        return this.deviceInfo;
    }
}
