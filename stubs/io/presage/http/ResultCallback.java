// Stand-in for the Ogury (presage) SDK's ResultCallback: the result of an ApiClient call.
package io.presage.http;

public interface ResultCallback {
    void onSuccess(String result);

    void onFailure(int code, String message);
}
