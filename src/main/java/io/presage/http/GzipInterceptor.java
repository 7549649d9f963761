/*
 * Intercepts OkHttp calls to gzip outgoing request bodies and to unzip responses flagged by the
 * x-amz-meta-content-encoding header. A request with a body and no Content-Encoding gets
 * Content-Encoding: gzip and a body compressed as it streams; other requests pass unchanged.
 * Either way the response is checked for the flag, and if it is gzip in any letter case it is
 * swapped for one whose body is decompressed on read.
 */
package io.presage.http;

import okio.BufferedSink;
import okio.GzipSink;
import okio.GzipSource;
import okio.Okio;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import io.presage.util.Logger;

import java.io.IOException;

final class GzipInterceptor implements Interceptor {
    public static final String TAG = "BenimaruNikaido";

    GzipInterceptor() {
    }

    /**
     * Gzips request bodies and unzips responses marked as gzip encoded.
     * @param chain interceptor chain
     * @return the response
     * @throws IOException if the call fails
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request originalRequest = chain.request();

        // Compress the body of requests that are not already encoded.

        if (originalRequest.body() != null && originalRequest.header("Content-Encoding") == null) {
            Request.Builder gzipRequestBuilder = originalRequest.newBuilder();

            // header() replaces any existing value rather than appending.
            gzipRequestBuilder.header("Content-Encoding", "gzip");

            // Keeps the original method and swaps only the body for the compressing wrapper.
            gzipRequestBuilder.method(originalRequest.method(), gzipRequestBody(originalRequest.body()));

            originalRequest = gzipRequestBuilder.build();
            Logger.log(TAG, originalRequest.toString());
            Response gzipResponse = chain.proceed(originalRequest);

            // The flag is compared case-insensitively, so "GZIP" also triggers decompression.
            if (gzipResponse.header("x-amz-meta-content-encoding") != null && gzipResponse.header("x-amz-meta-content-encoding").equalsIgnoreCase("gzip")) {
                gzipResponse = decompressResponse(gzipResponse);
            }

            return gzipResponse;
        }

        Response compressedResponse = chain.proceed(originalRequest);


        if (compressedResponse.header("x-amz-meta-content-encoding") != null && compressedResponse.header("x-amz-meta-content-encoding").equalsIgnoreCase("gzip")) {

            compressedResponse = decompressResponse(compressedResponse);
        }

        return compressedResponse;
    }

    private RequestBody gzipRequestBody(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Closing the gzip sink in finally writes the gzip trailer with CRC and length;
                // without it the server would receive a truncated stream.
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));

                try {
                    body.writeTo(gzipSink);
                } finally {
                    gzipSink.close();
                }
            }

            @Override
            public long contentLength() {
                // -1 tells OkHttp the length is unknown, so the body is sent with chunked transfer
                // encoding.
                return -1; // We don't know the compressed length in advance!
            }
        };
    }

    private Response decompressResponse(Response compressedResponse) throws IOException {

        // A response without a body is returned as it is.
        if (compressedResponse.body() == null) return compressedResponse;

        GzipSource gzipSource = new GzipSource(compressedResponse.body().source());

        Headers.Builder headersBuilder = compressedResponse.headers().newBuilder();

        // These headers describe the compressed bytes, so they are removed; the new body reports
        // length -1.
        headersBuilder.removeAll("Content-Encoding");
        headersBuilder.removeAll("Content-Length");

        headersBuilder.removeAll("x-amz-meta-content-encoding");

        Headers strippedHeaders = headersBuilder.build();

        Response.Builder responseBuilder = compressedResponse.newBuilder();

        responseBuilder.headers(strippedHeaders);

        // Decompression is lazy and happens as the caller reads the body.
        responseBuilder.body(ResponseBody.create(compressedResponse.body().contentType(), -1L, Okio.buffer(gzipSource)));

        return responseBuilder.build();
    }
}
