// Stand-in for the Ogury (presage) SDK's RequestException: a failed send.
package io.presage.core.sender;

public class RequestException extends Exception {

    public RequestException(String error) {
        super(error);
    }
}
