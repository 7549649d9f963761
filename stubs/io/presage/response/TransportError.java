// Stand-in for the Ogury (presage) SDK's TransportError: a send result that carries an error.
package io.presage.response;

public class TransportError extends TransportResponse {

    private final String error;

    public TransportError(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
