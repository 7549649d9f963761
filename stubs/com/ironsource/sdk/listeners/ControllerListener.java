// Stand-in for the ironSource SDK's controller listener: hears the web controller's state.
package com.ironsource.sdk.listeners;

public interface ControllerListener {
    void onControllerReady();

    void onControllerEvent(String message);
}
