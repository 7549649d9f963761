// Stand-in for the Appodeal SDK's SkippableVideoController: plain placeholder, no ad server. Receives
// the skippable video results; every method is a no-op here.
package com.appodeal.ads;

public class SkippableVideoController {
    public void onLoaded(int index, int requestCount, AdLoader2 loader) {
    }

    public void onLoadFailed(int index, int requestCount, AdLoader2 loader) {
    }

    public void onLoadFailed(int index, int requestCount, AdLoader2 loader, LoadError error) {
    }

    public void onLoadFailed(int index, int requestCount, LoadError error) {
    }

    /** The whole waterfall failed. */
    public void failLoad(boolean scheduleRetry) {
    }

    /** No connection. */
    public void onLoadFailed() {
    }

    public void onShown(int index, AdLoader2 loader) {
    }

    public void onClicked(int index, AdLoader2 loader) {
    }

    public void onClosed(int index, AdLoader2 loader) {
    }
}
