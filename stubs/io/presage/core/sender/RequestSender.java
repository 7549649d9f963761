// Stand-in for the Ogury (presage) SDK's RequestSender: the sending interface.
package io.presage.core.sender;

public interface RequestSender {
    void send(String request) throws RequestException;
}
