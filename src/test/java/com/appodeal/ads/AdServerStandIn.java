package com.appodeal.ads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Callable;

/**
 * The ad server for a test: a local HttpServer on 127.0.0.1, port 0, set as EventTracker.serverUrl.
 * Each path answers its queued bodies in turn, the last one again, with the headers set in headers;
 * unknown paths answer 404.
 * Starting it also clears the SDK's static ad state that earlier tests left.
 */
class AdServerStandIn implements AutoCloseable {
    final String url;
    private final HttpServer server;
    final Map<String, String> headers = new HashMap<>();
    private final Map<String, Queue<byte[]>> bodies = new HashMap<>();
    private final String previousUrl = EventTracker.serverUrl;

    AdServerStandIn() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Queue<byte[]> queue;
            synchronized (bodies) {
                queue = bodies.get(exchange.getRequestURI().getPath());
            }
            byte[] body = queue == null ? null : queue.size() > 1 ? queue.poll() : queue.peek();
            headers.forEach(exchange.getResponseHeaders()::add);
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        EventTracker.serverUrl = url;
        SkippableVideoManager.isInitialized = false;
        SkippableVideoManager.pendingAds.clear();
        SkippableVideoManager.lastCacheTime = 0;
        SkippableVideoManager.videoDisabled = false;
        Native.slots.clear();
        InterstitialController.getInstance().loaded = null;
        Native.listener = null;
    }

    /** Answers the path with the bodies in turn; $URL in a body stands for this server's url. */
    AdServerStandIn serve(String path, Object... answers) {
        Queue<byte[]> queue = new ArrayDeque<>();
        for (Object answer : answers) {
            queue.add(answer instanceof byte[] ? (byte[]) answer : answer.toString().replace("$URL", url).getBytes());
        }
        synchronized (bodies) {
            bodies.put(path, queue);
        }
        return this;
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    static void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    @Override
    public void close() {
        server.stop(0);
        EventTracker.serverUrl = previousUrl;
    }
}
