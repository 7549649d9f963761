/*
 * Checks GzipInterceptor in both directions without a network. A second interceptor placed after
 * it plays the server: it captures the request's headers and body and answers with a gzipped pong
 * flagged only by the x-amz-meta-content-encoding header. The test then expects the request body
 * to arrive gzipped with Content-Encoding set to gzip, and the response to come back as plain text
 * with the flag header removed.
 */
package io.presage.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.GzipSource;
import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GzipInterceptorTest {

    @Test
    public void gzipsTheRequestAndInflatesTheResponse() throws Exception {
        final Buffer sent = new Buffer();
        final String[] encoding = new String[1];
        // The second interceptor answers in place of a server, so nothing leaves the process.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new GzipInterceptor())
                .addInterceptor(chain -> {
                    encoding[0] = chain.request().header("Content-Encoding");
                    // writeTo captures the body exactly as GzipInterceptor passed it on, which is
                    // still compressed.
                    chain.request().body().writeTo(sent);
                    Buffer gzipped = new Buffer();
                    BufferedSink sink = Okio.buffer(new GzipSink(gzipped));
                    sink.writeUtf8("pong");
                    sink.close();
                    // The flag value is upper-case GZIP, so the test passes only if the
                    // interceptor accepts that case as well.
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").header("x-amz-meta-content-encoding", "GZIP")
                            .body(ResponseBody.create(null, gzipped.size(), gzipped)).build();
                })
                .build();
        Request request = new Request.Builder().url("http://127.0.0.1/")
                .post(RequestBody.create(MediaType.parse("text/plain"), "ping")).build();

        Response response = client.newCall(request).execute();

        assertEquals("gzip", encoding[0]);
        // Decompressing the captured bytes must give back the original ping.
        assertEquals("ping", Okio.buffer(new GzipSource(sent)).readUtf8());
        assertEquals("pong", response.body().string());
        assertNull(response.header("x-amz-meta-content-encoding"));
    }
}
