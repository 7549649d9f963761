// Stand-in for the Ogury (presage) SDK's ErrorInformator: plain placeholder type that goes along
// with a failed request.
package io.presage.http.error;

public interface ErrorInformator {
}
