/*
 * Checks ApiClient against a local HttpServer that records each request's headers and always
 * answers 503 with the body down. The first part shows that execute stores the key, user and
 * device headers and that getUrl then sends them. The second part shows that executeCall passes a
 * non-success status to onFailure as code and body, not to onSuccess.
 */
package io.presage.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import io.presage.http.error.ErrorInformator;

import java.net.InetSocketAddress;
import java.util.TimeZone;

import okhttp3.Headers;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    @Test
    public void sendsItsHeadersAndHandsOnFailures() throws Exception {
        // A one-element array, so the handler lambda, running on the server's thread, can pass the
        // headers out.
        final com.sun.net.httpserver.Headers[] received = new com.sun.net.httpserver.Headers[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Overwritten on every request, so the checks below see the headers of getUrl, the
            // last call made.
            received[0] = exchange.getRequestHeaders();
            byte[] body = "down".getBytes("UTF-8");
            exchange.sendResponseHeaders(503, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/v2/p";
            ApiClient client = new ApiClient(RuntimeEnvironment.getApplication(), true);
            client.setApiKey(new String[] {"key"});
            client.setUser("user");
            // execute refreshes the stored headers; getUrl sends them.
            client.execute(new Request.Builder().url(url).build()).close();
            client.getUrl(url).close();
            assertEquals("key", received[0].getFirst("Api-Key"));
            assertEquals("user", received[0].getFirst("User"));
            // With the constructor's second argument set to true, this header is expected to read
            // data.
            assertEquals("data", received[0].getFirst("Sdk-Version-Type"));
            assertEquals(TimeZone.getDefault().getID(), received[0].getFirst("Timezone"));
            assertNotNull(received[0].getFirst("Connectivity"));

            final String[] failure = new String[1];
            // Empty headers and a null body. failure is read right after the call, so executeCall
            // must deliver its result before returning.
            client.executeCall(url, new Headers.Builder().build(), 0, null, new ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    fail(result);
                }

                @Override
                public void onFailure(int code, String message) {
                    failure[0] = code + " " + message;
                }
            }, new ErrorInformator() {
            });
            // The code and body are joined with a space, giving "503 down".
            assertEquals("503 down", failure[0]);
        } finally {
            server.stop(0);
        }
    }
}
