/*
 * Adapts a Transport to the RequestSender interface: each send passes the request string to the
 * endpoint read from the ProfigConfig, and a TransportError response becomes a RequestException
 * carrying its error.
 */
package io.presage.http;

import io.presage.common.network.Transport;
import io.presage.core.sender.RequestException;
import io.presage.core.sender.RequestSender;
import io.presage.response.TransportError;
import io.presage.response.TransportResponse;

public final class TransportRequestSender implements RequestSender {
    private final Transport transport;

    private final io.presage.common.profig.model.ProfigConfig profigConfig;

    public TransportRequestSender(
            final Transport                transport,
            final  io.presage.common.profig.model.ProfigConfig profigConfig
            ) {
        super();
        this.transport = transport;
        this.profigConfig = profigConfig;
    }

    @Override
    public final void send(final String request) throws RequestException {


        // The endpoint is read on every send; any response other than a TransportError counts as
        // success and is discarded.
        final TransportResponse transportNetworkResponse = this.transport.send(this.profigConfig.getEndpoint(), request);

        if (transportNetworkResponse instanceof TransportError){
            throw new RequestException(((TransportError) transportNetworkResponse).getError());
        }

    }
}
