package io.presage.http;

import e.d_2;
import e.l;
import e.s;
import e.w;

import f.G;
import f.H;
import f.L;
import f.b_2;
import f.k_2;
import f.p;

import io.presage.util.Logger;

import java.io.IOException;

/**
 * Gzips outgoing bodies and inflates responses flagged by the x-amz-meta-content-encoding header.
 * The standard Content-Encoding header of a response is never consulted.
 */
final class GzipInterceptor implements G {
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
    public p a(G.KyoKusanagi chain) throws IOException {

        L originalRequest = chain.a();

        // Compress the body of requests that are not already encoded.

        if (originalRequest.d() != null && originalRequest.a("Content-Encoding") == null) {
            L.KyoKusanagi gzipRequestBuilder = originalRequest.e();

            gzipRequestBuilder.a("Content-Encoding", "gzip");

            gzipRequestBuilder.a(originalRequest.b(), gzipRequestBody(originalRequest.d()));

            originalRequest = gzipRequestBuilder.c();
            Logger.log(TAG, originalRequest.toString());
            p gzipResponse = chain.a(originalRequest);

            // The header must equal gzip ignoring case, so GZIP also matches. The same check runs
            // below for requests sent unchanged.
            if (gzipResponse.a("x-amz-meta-content-encoding") != null && gzipResponse.a("x-amz-meta-content-encoding").equalsIgnoreCase("gzip")) {
                gzipResponse = decompressResponse(gzipResponse);
            }

            return gzipResponse;
        }

        p compressedResponse = chain.a(originalRequest);


        if (compressedResponse.a("x-amz-meta-content-encoding") != null && compressedResponse.a("x-amz-meta-content-encoding").equalsIgnoreCase("gzip")) {

            compressedResponse = decompressResponse(compressedResponse);
        }

        return compressedResponse;
    }

    /**
     * Wraps body so it is compressed while being written. The media type is passed through
     * unchanged.
     */
    private b_2 gzipRequestBody(final b_2 body) {
        return new b_2() {
            @Override
            public k_2 a() {
                return body.a();
            }

            @Override
            public void a(d_2 sink) throws IOException {
                d_2 gzipSink = s.a(new w(sink));

                body.a(gzipSink);

                // Reached only when body.a returns normally; if it throws, gzipSink stays open.
                gzipSink.close();
            }

            @Override
            public long b() {
                return -1; // We don't know the compressed length in advance!
            }
        };
    }

    private p decompressResponse(p compressedResponse) throws IOException {

        if (compressedResponse.f() == null) return compressedResponse;

        l gzipSource = new l(compressedResponse.f().c());

        H.KyoKusanagi headersBuilder = compressedResponse.e().b();

        // Content-Length would still describe the compressed bytes. Keeping either encoding header
        // could make the inflated body be treated as gzip a second time.
        headersBuilder.b("Content-Encoding");
        headersBuilder.b("Content-Length");

        headersBuilder.b("x-amz-meta-content-encoding");

        H strippedHeaders = headersBuilder.a();

        p.KyoKusanagi responseBuilder = compressedResponse.g();

        responseBuilder.a(strippedHeaders);

        responseBuilder.a(new f.a.e.k_2(strippedHeaders, s.a(gzipSource)));

        return responseBuilder.a();
    }
}
