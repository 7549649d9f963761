// Stand-in for the Ogury (presage) SDK's Transport: plain placeholder, no ad server; every send
// answers with a TransportError.
package io.presage.common.network;

import io.presage.response.TransportError;
import io.presage.response.TransportResponse;

public class Transport {

    public TransportResponse send(String endpoint, String body) {
        return new TransportError("no ad server in this build");
    }
}
