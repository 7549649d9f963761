// Stand-in for the Ogury (presage) SDK's FailedRequestHandler: plain placeholder that keeps the
// failed requests it is handed and never retries them.
package io.presage.http.error;

import io.presage.http.ApiClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public final class FailedRequestHandler {

    private static FailedRequestHandler instance;

    private final List<ApiClient> clients = new ArrayList<>();

    private final List<Request> failedRequests = new ArrayList<>();

    public static synchronized FailedRequestHandler getInstance() {
        if (instance == null) {
            instance = new FailedRequestHandler();
        }
        return instance;
    }

    public synchronized void register(ApiClient client) {
        clients.add(client);
    }

    public synchronized void handleFailedRequest(Request request, ErrorInformator errorInformator) {
        failedRequests.add(request);
    }
}
