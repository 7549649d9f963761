// Stand-in for the Ogury (presage) SDK's TransportResponse: plain placeholder result of a send.
package io.presage.response;

public class TransportResponse {
}
